/*
 * Creates two buff potions and three items in preInit and registers the items by name in init.
 * preInit must run first, or init passes null fields to the registry. Each potion item carries an
 * effect built from its potion's id, lasting 600 or 1200 ticks.
 */
package com.pelvinia.mods.growingupcore.Common.Registrars;

import com.pelvinia.mods.growingupcore.Common.Items.ItemBuffStat;
import com.pelvinia.mods.growingupcore.Common.Items.ItemDummy;
import com.pelvinia.mods.growingupcore.Common.Items.Potions.BuffPotion;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.item.Item;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

public class ItemRegistry {

	public static Potion radAway;
	public static Potion radX;

	public static Item dummyItem;
	public static Item radAwayItem;
	public static Item radXItem;

	public static void preInit() {
		// Each potion takes the first free id and its own cell of the MedEffects sheet.
		radAway = new BuffPotion(getFreePotionId(), false, 0x55CC55).func_76399_b(0, 0);
		radX = new BuffPotion(getFreePotionId(), false, 0xCC5555).func_76399_b(1, 0);

		dummyItem = new ItemDummy();
		// The effects read the ids of the potions created above, so the potions must be built
		// before these items.
		radAwayItem = new ItemBuffStat("radAway", 0, 0.0F, false, new PotionEffect(radAway.field_76415_H, 600, 0, false));
		radXItem = new ItemBuffStat("radX", 0, 0.0F, false, new PotionEffect(radX.field_76415_H, 1200, 0, false));
	}

	public static void init() {
		GameRegistry.registerItem(dummyItem, "dummy");
		GameRegistry.registerItem(radAwayItem, "radAway");
		GameRegistry.registerItem(radXItem, "radX");
	}

	/**
	 * Returns the lowest index from 1 upward whose slot in the potion table is empty, or -1 when
	 * every slot is taken; index 0 is never returned. Two calls in a row give the same index
	 * unless the first potion fills its slot.
	 */
	private static int getFreePotionId() {
		for (int i = 1; i < Potion.field_76425_a.length; i++) {
			if (Potion.field_76425_a[i] == null) return i;
		}
		return -1;
	}
}
