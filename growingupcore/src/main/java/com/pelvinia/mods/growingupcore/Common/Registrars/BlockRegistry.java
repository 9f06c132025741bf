/*
 * Holds one telepad block, built at class load, and registers it under "blockTeledoor" in init; a
 * registration exception is printed to standard error, not rethrown.
 */
package com.pelvinia.mods.growingupcore.Common.Registrars;

import com.pelvinia.mods.growingupcore.Common.Blocks.BlockTelepad;

import cpw.mods.fml.common.registry.GameRegistry;

public class BlockRegistry {
	
	public static BlockTelepad blockTeledoor = new BlockTelepad();
	
	public static void init(){
		try {
			GameRegistry.registerBlock(blockTeledoor, "blockTeledoor");
		} catch (Exception e) {
			System.err.println("growingupcore Block Registry Error: " + e);
		}
	}
}
