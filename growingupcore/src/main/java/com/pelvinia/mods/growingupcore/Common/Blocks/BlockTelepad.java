/*
 * Defines a block on Material.field_151573_f that is placed in the mod's creative tab, with name
 * key blockTelepad, texture growingupcore:telepad and hardness 1.0.
 */
package com.pelvinia.mods.growingupcore.Common.Blocks;

import com.pelvinia.mods.growingupcore.GrowingUpCore;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class BlockTelepad extends Block {
	public BlockTelepad() {
		super(Material.field_151573_f);
		this.func_149647_a(GrowingUpCore.tabGrowingUpCore);
		this.func_149663_c("blockTelepad");
		this.func_149658_d("growingupcore:telepad");
		this.func_149711_c(1.0F);
	}
}
