/*
 * Plain holders with public fields, each filled by a static create method that copies its
 * arguments in. createPlayerMovementData nests a PlayerData snapshot from createPlayerData and
 * adds a target position, dimension and countdown. ChunkData and SkyBlockData carry a world and
 * coordinates for WorldManager's queues, and ActionData chains actions through nextAction.
 */
package com.pelvinia.mods.growingupcore.Common.Managers.DataClasses;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class Data {

	public static class ActionData {

		public enum Type {
			RESET_PLAYER
		}

		public Type type = null;
		public PlayerData playerData;
		public ActionData nextAction = null;

	}

	public static PlayerMovementData createPlayerMovementData(EntityPlayer player, int xPos, int yPos, int zPos, int dimension, int timeToMove) {
		PlayerMovementData tmp = new PlayerMovementData();
		tmp.data = Data.createPlayerData(player);
		tmp.dimension = dimension;
		tmp.xPos = xPos;
		tmp.yPos = yPos;
		tmp.zPos = zPos;
		tmp.timeToMove = timeToMove;
		return tmp;
	}

	public static class PlayerMovementData {
		public PlayerData data = null;
		public World world = null;
		public int dimension = 0;
		public int xPos = 0, yPos = 0, zPos = 0;
		public int timeToMove = 0;
	}

	public static PlayerData createPlayerData(EntityPlayer player) {
		PlayerData tmp = new PlayerData();
		tmp.player = player;
		tmp.world = player.field_70170_p;
		// Each double read from the player is rounded half up by Math.round and cast to int, so
		// 10.5 gives 11 and -10.5 gives -10.
		tmp.xPos = (int) Math.round(player.field_70165_t);
		tmp.yPos = (int) Math.round(player.field_70163_u);
		tmp.zPos = (int) Math.round(player.field_70161_v);
		return tmp;
	}

	public static class PlayerData {
		public EntityPlayer player = null;
		public World world = null;
		public int xPos = 0, yPos = 0, zPos = 0;
	}

	public static ChunkData createChunkData(String name, EntityPlayer player, int dimension, int xPos, int zPos, int timeToLive) {
		ChunkData tmp = new ChunkData();
		tmp.name = name;
		// The world comes from the player, while dimension is stored from its own argument, so the
		// two are not tied together.
		tmp.world = player.field_70170_p;
		tmp.dimension = dimension;
		tmp.xPos = xPos;
		tmp.zPos = zPos;
		tmp.timeToLive = timeToLive;
		return tmp;
	}

	public static class ChunkData {
		public String name = "";
		public World world = null;
		public int dimension = 0;
		public int xPos = 0, zPos = 0;
		/**
		 * WorldManager treats -100 as a permanent load and counts any other value down once per
		 * pass.
		 */
		public int timeToLive = -1;

		/**
		 * This overload takes ChunkData, not Object, so it is chosen only where the argument's
		 * static type is ChunkData; only names decide equality.
		 */
		public boolean equals(ChunkData chunkData) {
			return name.equals(chunkData.name);
		}
	}

	public static SkyBlockData createSkyBlockData(World world, int xCoord, int yCoord, int zCoord) {
		SkyBlockData tmp = new SkyBlockData();
		tmp.world = world;
		tmp.xCoord = xCoord;
		tmp.yCoord = yCoord;
		tmp.zCoord = zCoord;
		return tmp;
	}

	public static class SkyBlockData {
		public World world = null;
		public int xCoord = 0, yCoord = 0, zCoord = 0;
	}

}
