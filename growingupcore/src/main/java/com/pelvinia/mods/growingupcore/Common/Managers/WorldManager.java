/*
 * Keeps static FIFO queues that add methods fill and process methods drain on repeated calls.
 * processNewPlayerData and processSkyblocks each handle only the head entry, and keep it queued
 * until its chunk passes the provider check. Chunk loads share one Forge ticket held in a static
 * field: timed entries are counted down by processChunksFromList, while entries with timeToLive
 * -100 go to a permanent list. regenerate rebuilds one chunk through reflection on the server
 * chunk provider, then writes the saved blocks back.
 */
package com.pelvinia.mods.growingupcore.Common.Managers;

import com.pelvinia.mods.growingupcore.Common.ExtPropPlayer;
import com.pelvinia.mods.growingupcore.Common.Managers.DataClasses.Data.ChunkData;
import com.pelvinia.mods.growingupcore.Common.Managers.DataClasses.Data.PlayerMovementData;
import com.pelvinia.mods.growingupcore.Common.Managers.DataClasses.Data.SkyBlockData;
import com.pelvinia.mods.growingupcore.Config.ConfigurationHandler;
import com.pelvinia.mods.growingupcore.GrowingUpCore;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.LongHashMap;
import net.minecraft.util.Vec3;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.ChunkProviderServer;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.ForgeChunkManager;

public class WorldManager {

	/**
	 * Entries are appended at the tail and only the head is worked on, so moves happen one at a
	 * time in arrival order.
	 */
	public static LinkedList<PlayerMovementData> movePlayerData = new LinkedList<PlayerMovementData>();
	public static LinkedList<ChunkData> chunkLoadData = new LinkedList<ChunkData>();
	public static LinkedList<ChunkData> permanentChunkLoadData = new LinkedList<ChunkData>();
	public static LinkedList<SkyBlockData> skyBlockCreation = new LinkedList<SkyBlockData>();

	/**
	 * Requested on the first addChunkDataAndLoad call and reused for every later forced chunk.
	 */
	private static ForgeChunkManager.Ticket chunkTicket;

	/**
	 * Scratch flag for doesChunkExistInLoader; it is reset to false before that method returns
	 * true.
	 */
	private static boolean chunkExists = false;

	/**
	 * xPos and zPos are chunk coordinates, multiplied by 16 to reach the chunk's lowest block
	 * corner. Returns false when the provider is not a ChunkProviderServer or any step throws.
	 */
	public static boolean regenerate(int xPos, int zPos, int dim, World world) {
		int xCenter = xPos * 16;
		int zCenter = zPos * 16;

		// This value, read at the single corner column, sets how many layers are saved for the
		// whole chunk.
		int yMax = world.func_72976_f(xCenter, zCenter);

		// One slot per block in the saved layers; yMax 63 gives 16 * 16 * 64 = 16384 slots.
		Block[] history = new Block[16 * 16 * (yMax + 1)];

		Vec3 min = Vec3.func_72443_a(xPos * 16, 0.0D, zPos * 16);

		// Remember the existing blocks so they can be restored after the chunk is regenerated
		for (int x = 0; (x < 16); x++) {
			for (int y = 0; (y < yMax + 1); y++) {
				for (int z = 0; z < 16; z++) {
					Vec3 pt = min.func_72441_c(x, y, z);
					// y-major layout: x=3, y=2, z=5 maps to 2*256 + 5*16 + 3 = 595, matching the
					// restore loop.
					int index = y * 16 * 16 + z * 16 + x;
					history[index] = world.func_147439_a((int) Math.round(pt.field_72450_a), (int) Math.round(pt.field_72448_b), (int) Math.round(pt.field_72449_c));
				}
			}
		}

		try {
			IChunkProvider provider = world.func_72863_F();
			if (!(provider instanceof ChunkProviderServer)) {
				return false;
			}
			ChunkProviderServer chunkProvider = (ChunkProviderServer) provider;

			Field unload = null;
			// Each private field is tried under one name, then under a second; if both are
			// missing, the NoSuchFieldException reaches the outer catch, which logs and returns
			// false.
			try {
				unload = ChunkProviderServer.class.getDeclaredField("field_73248_b");
			} catch (NoSuchFieldException ex) {
				unload = ChunkProviderServer.class.getDeclaredField("chunksToUnload");
			}
			unload.setAccessible(true);
			Set<?> unloadQueue = (Set<?>) unload.get(chunkProvider);

			Field map = null;
			try {
				map = ChunkProviderServer.class.getDeclaredField("field_73244_f");
			} catch (NoSuchFieldException ex) {
				map = ChunkProviderServer.class.getDeclaredField("loadedChunkHashMap");
			}
			map.setAccessible(true);
			LongHashMap loadedMap = (LongHashMap) map.get(chunkProvider);

			Field loadedChunks;
			try {
				loadedChunks = ChunkProviderServer.class.getDeclaredField("field_73245_g");
			} catch (NoSuchFieldException ex) {
				loadedChunks = ChunkProviderServer.class.getDeclaredField("loadedChunks");
			}
			loadedChunks.setAccessible(true);
			List loaded = (List) loadedChunks.get(chunkProvider);

			Field currentProvider;
			try {
				currentProvider = ChunkProviderServer.class.getDeclaredField("field_73246_d");
			} catch (NoSuchFieldException ex) {
				currentProvider = ChunkProviderServer.class.getDeclaredField("currentChunkProvider");
			}
			currentProvider.setAccessible(true);
			IChunkProvider iChunkProvider = (IChunkProvider)currentProvider.get(chunkProvider);


			// One long key for the chunk pair, used both to clear the unload queue and to index
			// the loaded map.
			long pos = ChunkCoordIntPair.func_77272_a(xPos, zPos);

			if(chunkProvider.func_73149_a(xPos, zPos)) {
				Chunk chunk = chunkProvider.func_73158_c(xPos, zPos);
				chunk.func_76623_d();
				loaded.remove(chunk);
			}

			// Clearing the key first lets the chunk generated below, taken straight from the
			// underlying provider, be stored under the same key.
			unloadQueue.remove(pos);
			loadedMap.func_76159_d(pos);

			Chunk chunk = iChunkProvider.func_73154_d(xPos, zPos);
			loadedMap.func_76163_a(pos, chunk);

			loaded.add(chunk);

			if (chunk != null) {
				chunk.func_76631_c();
				if (!chunk.field_76646_k && !chunk.field_150814_l) {
				}
			}
		} catch (Throwable t) {
			// Any Throwable skips the restore loop, so the saved blocks are dropped.
			GrowingUpCore.logger.warn("Failed to generate chunk", t);
			return false;
		}


		// min and the loop offsets are whole numbers, so the casts here give the same positions as
		// the rounding in the save loop.
		for (int x = 0; (x < 16); x++) {
			for (int y = 0; (y < yMax+1); y++) {
				for (int z = 0; z < 16; z++) {
					Vec3 pt = min.func_72441_c(x, y, z);
					int index = y * 16 * 16 + z * 16 + x;
					world.func_147449_b((int) pt.field_72450_a, (int) pt.field_72448_b, (int) pt.field_72449_c, history[index]);

				}
			}
		}

		return true;

	}

	/**
	 * The ticket comes from the dimension 0 world whatever data.dimension holds. Each call
	 * overwrites growingupX and growingupZ, so the ticket's mod data keeps only the latest
	 * coordinates.
	 */
	public static void addChunkDataAndLoad(ChunkData data) {
		// A ticket is requested for dimension 0 only when none is held; that one ticket is kept
		// and forces every chunk.
		if(chunkTicket == null) {
			chunkTicket = ForgeChunkManager.requestTicket(GrowingUpCore.instance, DimensionManager.getWorld(0), ForgeChunkManager.Type.NORMAL);
		}
		if(chunkTicket != null) {
			chunkTicket.getModData().func_74768_a("growingupX", data.xPos);
			chunkTicket.getModData().func_74768_a("growingupZ", data.zPos);
			// Stored coordinates are chunk coordinates, as every caller passes them.
			ForgeChunkManager.forceChunk(chunkTicket, new ChunkCoordIntPair(data.xPos, data.zPos));
			// The chunk is forced even when an entry with the same name is already listed; the
			// list only skips the duplicate entry.
			if(data.timeToLive == -100) {
				if(!doesChunkExistInLoader(data, permanentChunkLoadData)) {
					permanentChunkLoadData.add(permanentChunkLoadData.size(), data);
				}
			} else {
				if(!doesChunkExistInLoader(data, chunkLoadData)) {
					chunkLoadData.add(chunkLoadData.size(), data);
				}
			}
		}
	}

	/**
	 * Scans the whole list, and any entry whose name equals data's sets the flag.
	 */
	public static boolean doesChunkExistInLoader(ChunkData data, LinkedList<ChunkData> list) {
		list.forEach(k -> {
			if(k.equals(data)) {
				chunkExists = true;
			}
		});
		if(chunkExists) {
			chunkExists = false;
			return true;
		}
		return false;
	}

	/**
	 * data.world must be set; createChunkData fills it from the player.
	 */
	public static boolean isChunkLoaded(ChunkData data) {
		return data.world.func_72863_F().func_73149_a(data.xPos, data.zPos);
	}

	public static void forceRemoveChunkLoad(ChunkData data) {
		// Removes every timed entry with this name and lets its chunk go. The permanent list is
		// left as it is.
		chunkLoadData.removeIf(k -> k.name.equals(data.name));
		if(chunkTicket != null) {
			ForgeChunkManager.unforceChunk(chunkTicket, new ChunkCoordIntPair(data.xPos, data.zPos));
		}
	}

	/**
	 * Counts every timed load down by one and drops those that run out; permanent loads stay.
	 */
	public static void processChunksFromList() {
		// Iterates a copy because forceRemoveChunkLoad removes from chunkLoadData, which would
		// break iteration over the live list. An entry with 3 is dropped on the third call; one
		// with 0 or -1 is dropped on the first.
		for (ChunkData data : new LinkedList<ChunkData>(chunkLoadData)) {
			if (--data.timeToLive <= 0) {
				forceRemoveChunkLoad(data);
			}
		}
	}

	public static void processSkyblocks() {
		if(skyBlockCreation.size() > 0) {
			// Later entries wait until the head is built and removed.
			SkyBlockData skyBlock = skyBlockCreation.get(0);
			Chunk chunk = skyBlock.world.func_72938_d(skyBlock.xCoord, skyBlock.zCoord);
			if(skyBlock.world.func_72863_F().func_73149_a(chunk.field_76635_g, chunk.field_76647_h)) {
				int x = skyBlock.xCoord;
				int z = skyBlock.zCoord;

				BiomeGenBase spawnBiome = skyBlock.world.func_72959_q().func_76935_a(x, z);
				int y = RadiationManager.returnBiomeSafeHeight(spawnBiome.field_76791_y);
				// With buildHeight 100, a safe height of 80 gives y = 100, while 120 gives 122.
				if(y < ConfigurationHandler.buildHeight.getInt()) {
					y = ConfigurationHandler.buildHeight.getInt();
				} else {
					y += 2;
				}


				// Integer division runs before Math.round: with width 5 and height 3, x spans x-2
				// to x+2, and layers run down from y-1 to y-3, with the j=0 top layer given a
				// different block.
				for(int i = 0; i < ConfigurationHandler.blockWidth.getInt(); ++i) {
					for(int j = 0; j < ConfigurationHandler.blockHeight.getInt(); ++j) {
						for(int k = 0; k < ConfigurationHandler.blockLength.getInt(); ++k) {
							Block block = Blocks.field_150346_d;
							if(j == 0) {
								block = Blocks.field_150349_c;
							}
							skyBlock.world.func_147449_b(
									(x - Math.round(ConfigurationHandler.blockWidth.getInt() / 2)) + i,
									(y - Math.round(ConfigurationHandler.blockHeight.getInt() / 2)) - j,
									(z - Math.round(ConfigurationHandler.blockLength.getInt() / 2)) + k,
									block
							);
						}
					}
				}

				// With height 3 this single block sits at y-4, just below the box's lowest layer.
				skyBlock.world.func_147471_g(x, y - (ConfigurationHandler.blockHeight.getInt()+1), z);
				skyBlock.world.func_147449_b(x, y - (ConfigurationHandler.blockHeight.getInt()+1), z, Blocks.field_150357_h);
				// The head is removed only after building, so an entry whose chunk fails the check
				// is retried on the next call.
				skyBlockCreation.remove(0);
			}
		}
	}

	public static void addSkyBlockData(SkyBlockData skyBlockData) {
		skyBlockCreation.add(skyBlockData);
	}

	public static void addNewPlayerData(PlayerMovementData playerMovementData) {
		movePlayerData.add(playerMovementData);
	}

	/**
	 * The move always happens in the dimension 0 world, whatever dimension the entry holds.
	 */
	public static void processNewPlayerData() {
		if(movePlayerData.size() > 0) {
			PlayerMovementData playerMove = movePlayerData.get(0);
			World world = DimensionManager.getWorld(0);
			Chunk chunk = world.func_72938_d(playerMove.xPos, playerMove.zPos);
			// With timeToMove 3, three calls send "3...", "2..." and "1..."; the fourth call
			// attempts the move.
			if(playerMove.timeToMove > 0) {
				playerMove.data.player.func_145747_a(new ChatComponentText(playerMove.timeToMove+"..."));
				--playerMove.timeToMove;
				movePlayerData.set(0, playerMove);
			} else if(world.func_72863_F().func_73149_a(chunk.field_76635_g, chunk.field_76647_h)) {
				BiomeGenBase spawnBiome = world.func_72959_q().func_76935_a(playerMove.xPos, playerMove.zPos);
				int safeRadHeight = RadiationManager.returnBiomeSafeHeight(spawnBiome.field_76791_y);
				// With buildHeight 100 and blockHeight 3, a safe height of 80 gives 103 then 106,
				// while 120 gives 124 then 127.
				if(safeRadHeight > ConfigurationHandler.buildHeight.getInt()) {
					playerMove.yPos = safeRadHeight + ConfigurationHandler.blockHeight.getInt() + 1;
				} else {
					playerMove.yPos = ConfigurationHandler.buildHeight.getInt() + ConfigurationHandler.blockHeight.getInt();
				}
				playerMove.yPos += ConfigurationHandler.blockHeight.getInt();
				playerMove.data.player.func_70634_a(playerMove.xPos, playerMove.yPos, playerMove.zPos);
				playerMove.data.player.field_70143_R = -10.0F;
				ChunkCoordinates spawnPoint = new ChunkCoordinates(playerMove.xPos, playerMove.yPos, playerMove.zPos);
				playerMove.data.player.func_71063_a(spawnPoint, true);
				playerMove.data.player.func_145747_a(new ChatComponentText("Initialized..."));
				playerMove.data.player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "" + EnumChatFormatting.OBFUSCATED + "Leader: "+ EnumChatFormatting.RESET + EnumChatFormatting.GOLD + "We have high hopes for you," + EnumChatFormatting.DARK_GREEN + " Good Luck!"));
				ExtPropPlayer extProps = ExtPropPlayer.get(playerMove.data.player);
				// The flag is cleared and the entry removed last, so if an earlier step throws,
				// the entry stays queued.
				extProps.makeInvincible(false);
				movePlayerData.remove(0);
			}

		}
	}
}
