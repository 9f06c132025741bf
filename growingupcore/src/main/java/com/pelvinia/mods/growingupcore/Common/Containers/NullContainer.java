/*
 * Defines an inventory container whose use check returns false for every player.
 */
package com.pelvinia.mods.growingupcore.Common.Containers;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

public class NullContainer extends Container {
	private Set<EntityPlayer> playerList = new HashSet<EntityPlayer>();

	 @Override
	 public boolean func_75145_c(EntityPlayer player) {
	  return false;
	 }
}
