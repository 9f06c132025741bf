package com.pelvinia.mods.plenainanis.common.helpers;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class InfoHelper
{
	/**
	 * The registry name of the stack's item, as "modid:name".
	 */
	public static String getFullNameForItemStack(ItemStack stack)
	{
		return GameRegistry.findUniqueIdentifierFor(stack.func_77973_b()).toString();
	}

	/**
	 * A stack of one of the item named "modid:name", or null when no such item is registered.
	 */
	public static ItemStack getStackWithNullCheck(String name)
	{
		int colon = name.indexOf(":");
		Item item = colon < 0 ? null : GameRegistry.findItem(name.substring(0, colon), name.substring(colon + 1));
		return item == null ? null : new ItemStack(item);
	}
}
