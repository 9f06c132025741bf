/*
 * Reacts to server-side Forge and FML events to apply the mod's per-player rules. It attaches
 * ExtPropPlayer data to new players, and grows a team leader's claimed chunks when a block is
 * placed beside them. Players who have not made an island are kept invincible and prompted with
 * the start screen. Each player builds radiation sickness from the biome they stand in. A server
 * tick counter drives WorldManager and PlayerManager work in batches, including the resets
 * GrupCommander queues. Entity, block and world handlers other than the clone handler return at
 * once when the world's field_72995_K flag is set.
 */
package com.pelvinia.mods.growingupcore.Common.Handlers;

import com.pelvinia.mods.growingupcore.Common.ExtPropPlayer;
import com.pelvinia.mods.growingupcore.Common.Helpers.Locations;
import com.pelvinia.mods.growingupcore.Common.Managers.PlayerManager;
import com.pelvinia.mods.growingupcore.Common.Managers.RadiationManager;
import com.pelvinia.mods.growingupcore.Common.Managers.WorldManager;
import com.pelvinia.mods.growingupcore.Common.Network.PacketHandler;
import com.pelvinia.mods.growingupcore.Common.Network.Packets.OpenStartGui;
import com.pelvinia.mods.growingupcore.Common.Network.Packets.SoundPacket;
import com.pelvinia.mods.growingupcore.Common.Network.Packets.StatSyncClient;
import com.pelvinia.mods.growingupcore.Common.Registrars.ItemRegistry;
import com.pelvinia.mods.growingupcore.Common.WorldDataGrowingUp;
import com.pelvinia.mods.growingupcore.GrowingUpCore;
import com.google.common.collect.ImmutableList;

import cpw.mods.fml.common.event.FMLInterModComms;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.WorldEvent;

/**
 * Timers are per handler instance, except the radiation timer, which each player keeps. radDamage
 * and radProtection are static; radProtection is set anew for each player that radiation reaches.
 */
public class ServerEventHandler {
	
	//PRIVATE
	private boolean checkPlayerSetup = false;
	private static EntityPlayerMP currentPlayer = null;
	//TIMERS ~
	private int tickTimer = 0;
	private int playerSetupTimer = 0;
	private int utilityTimer = 0;
	//Radiation temps
	private float radiationModifier = 0;
	public static int radDamage = 0;
	public static int radProtection = 0;
	
	@SubscribeEvent
	public void onEntityConstructingServer(EntityEvent.EntityConstructing event) {
		// Only player entities on the server get an ExtPropPlayer, and the null check keeps an
		// existing one from being registered twice.
		if (event.entity instanceof EntityPlayer && !event.entity.field_70170_p.field_72995_K) {
			if (ExtPropPlayer.get((EntityPlayer) event.entity) == null) {
				ExtPropPlayer.register((EntityPlayer) event.entity);
			}
		}
	}
	
	//BLOCK PLACED
	@SubscribeEvent
	public void onBlockPlaced(BlockEvent.PlaceEvent event) {
		// Claims grow only from survival placements; creative players change nothing.
		if (!event.player.field_70170_p.field_72995_K) {
			EntityPlayer player = event.player;
			World world = event.player.field_70170_p;
			ExtPropPlayer extPropPlayer = ExtPropPlayer.get(event.player);
			// The chunk is the one the block was placed in.
			Chunk chunk = world.func_72938_d(event.x, event.z);
			if (!player.field_71075_bZ.field_75098_d) {
				if (extPropPlayer.teamLeader()) {
					//If not in store
					if (!extPropPlayer.hasChunkPair(chunk.field_76635_g, chunk.field_76647_h)) {
						// A chunk joins only if it is not already held and shares an edge with a
						// held chunk, not a corner: with (0,0) held, a block placed in chunk (1,0)
						// adds it, one placed in (1,1) does not.
						if (extPropPlayer.hasChunkPair(chunk.field_76635_g -1, chunk.field_76647_h) ||
								extPropPlayer.hasChunkPair(chunk.field_76635_g +1, chunk.field_76647_h) ||
								extPropPlayer.hasChunkPair(chunk.field_76635_g, chunk.field_76647_h -1) ||
								extPropPlayer.hasChunkPair(chunk.field_76635_g, chunk.field_76647_h +1)) {
							extPropPlayer.addChunkPair(chunk.field_76635_g, chunk.field_76647_h);
						}
					}
				} else if (extPropPlayer.hasTeam()) {
					// A member's placement extends the leader's set, found from the member's
					// platform ID in the world's saved data; players with no team who lead none
					// claim nothing.
					WorldDataGrowingUp worldData = WorldDataGrowingUp.get(world);
					EntityPlayer leader = PlayerManager.getPlayerFromDisplayName(worldData.getTeamLeaderByID(extPropPlayer.getPlatformID()));
					// No claim is made while the leader is offline.
					if (leader == null) return;
					ExtPropPlayer leaderProps = ExtPropPlayer.get(leader);
					if (!leaderProps.hasChunkPair(chunk.field_76635_g, chunk.field_76647_h)) {
						if (leaderProps.hasChunkPair(chunk.field_76635_g -1, chunk.field_76647_h) ||
							leaderProps.hasChunkPair(chunk.field_76635_g +1, chunk.field_76647_h) ||
							leaderProps.hasChunkPair(chunk.field_76635_g, chunk.field_76647_h -1) ||
							leaderProps.hasChunkPair(chunk.field_76635_g, chunk.field_76647_h +1)) {
							leaderProps.addChunkPair(chunk.field_76635_g, chunk.field_76647_h);
						}
					}
				}
			}
		}
	}
	
	@SubscribeEvent
	public void onJoinServer(EntityJoinWorldEvent event) {
		if (!event.entity.field_70170_p.field_72995_K) {
			if (event.entity instanceof EntityPlayer) {
				if (ExtPropPlayer.get((EntityPlayer)event.entity) != null) {
					// Each time a player with ExtPropPlayer data joins a world on the server, its
					// stats are sent to that player's client.
					PacketHandler.INSTANCE.sendTo(new StatSyncClient((EntityPlayer) event.entity), (EntityPlayerMP) event.entity);
				}
			}
		}
	}
	
	@SubscribeEvent
	public void onPlayerUpdateServer(LivingEvent.LivingUpdateEvent event) {
		if (!event.entity.field_70170_p.field_72995_K) {
			if (event.entity instanceof EntityPlayer) {
				EntityPlayer player = (EntityPlayer)event.entity;
				ExtPropPlayer extPropPlayer = ExtPropPlayer.get(player);
				
				// This check runs on total world time, once every 20 ticks, not on this handler's
				// timers.
				if (event.entity.field_70170_p.func_82737_E() % 20L == 0L) {
					if (extPropPlayer.isInvincible()) {
						// The screen and a stat sync are re-sent at each such check until the
						// player is persistent or has made an island, and are held back while
						// field_70160_al is set.
						if (!extPropPlayer.getPersistant() && !extPropPlayer.hasMadeIsland() && player != null && !player.field_70160_al) {
							//Open spawn screen
							PacketHandler.INSTANCE.sendTo(new OpenStartGui(player), (EntityPlayerMP)player);
							PacketHandler.INSTANCE.sendTo(new StatSyncClient(player), (EntityPlayerMP) player);
						}
					}
				}
				
				// Checked on every update: a player who is neither persistent nor has an island is
				// made invincible, which keeps the start-screen branch above firing.
				if (!extPropPlayer.isInvincible() && !extPropPlayer.getPersistant()) {
					if (!extPropPlayer.hasMadeIsland() && !extPropPlayer.getPersistant()) {
						//Make the player invincible;
						extPropPlayer.makeInvincible(true);
						PacketHandler.INSTANCE.sendTo(new StatSyncClient(player), (EntityPlayerMP) player);
					}
				}
				
				//If not invincible and not in creative
				if (!extPropPlayer.isInvincible() && extPropPlayer.radiationTimer >= 20 && !player.field_71075_bZ.field_75098_d) {
					// The counter rises on each other update, so radiation lands on every 21st
					// update: from 0 it counts to 20, then the next update applies and resets it.
					// While invincible or in creative it keeps counting past 20, so radiation hits
					// on the first eligible update.
					applyRadiation(player);
					extPropPlayer.radiationTimer = 0;
				} else {
					extPropPlayer.radiationTimer ++;
				}
			}
		}
	}
	
	@SubscribeEvent
	public void onPlayerDamaged(final LivingHurtEvent event) {
		if (!event.entity.field_70170_p.field_72995_K) {
			if (event.entity instanceof EntityPlayer) {
				ExtPropPlayer extPropPlayer = ExtPropPlayer.get((EntityPlayer)event.entity);
				if (extPropPlayer.isInvincible()) {
					// Cancelling the hurt event means an invincible player takes no damage from
					// any source that fires it.
					event.setCanceled(true);
				}
			}
		}
	}
	
	/**
	 * Handles one radiation cycle for one player. It reads the level for the player's biome and
	 * truncated height, stores and syncs it, and plays a sound scaled to that level. It then
	 * spends RadAway, ends an expired RadX, or deals damage from existing sickness and adds this
	 * level minus protection to it.
	 */
	public void applyRadiation(EntityPlayer player) {
		ExtPropPlayer extPropPlayer = ExtPropPlayer.get(player);

		BiomeGenBase currentBiome = player.field_70170_p.func_72959_q().func_76935_a((int)player.field_70165_t, (int)player.field_70161_v);
		int radiationLevel = RadiationManager.grabCurrentBiomeData(currentBiome.field_76791_y, (int)player.field_70163_u);
		extPropPlayer.radiationLevel(radiationLevel);
		
		PacketHandler.INSTANCE.sendTo(new StatSyncClient(player), (EntityPlayerMP) player);
		
		int radTotalDamage = extPropPlayer.getRadiationSickness();
		
		// Sound bands: 1 to 100 uses 0.5 and 0.5, 101 to 200 uses 0.75 and 0.75, 201 to 300 uses
		// SoundPacket's defaults, above 300 uses 1.0 and 1.25; a level of 0 or below plays
		// nothing.
		if (radiationLevel > 0 && radiationLevel <= 100) {
			PacketHandler.INSTANCE.sendTo(new SoundPacket(player, "growingupcore:gnargh", true, true, 0.5F, 0.5F), (EntityPlayerMP) player);
		} else if (radiationLevel > 100 && radiationLevel <= 200) {
			PacketHandler.INSTANCE.sendTo(new SoundPacket(player, "growingupcore:gnargh", true, true, 0.75F, 0.75F), (EntityPlayerMP) player);
		} else if (radiationLevel > 200 && radiationLevel <= 300) {
			PacketHandler.INSTANCE.sendTo(new SoundPacket(player, "growingupcore:gnargh", true, true), (EntityPlayerMP) player);
		} else if (radiationLevel > 300) {
			PacketHandler.INSTANCE.sendTo(new SoundPacket(player, "growingupcore:gnargh", true, true, 1.0F, 1.25F), (EntityPlayerMP) player);
		}
		
		// Active RadAway lowers sickness by 100 and is removed, so one dose acts once, and the
		// return skips both damage and this cycle's gain.
		if (player.func_70644_a(ItemRegistry.radAway)) {
			extPropPlayer.setRadiationSickness(extPropPlayer.getRadiationSickness() - 100);
			player.func_82170_o(ItemRegistry.radAway.field_76415_H);
			
			//Exit the function safely
			return;
		}
		
		// Protection is this player's own: 100 only while RadX is active.
		radProtection = 0;
		if (player.func_70644_a(ItemRegistry.radX)) {
			radProtection = 100;
			// A RadX effect whose remaining duration reads 0 is removed, and the cycle ends with
			// no damage and no sickness gain.
			if (player.func_70660_b(ItemRegistry.radX).func_76459_b() == 0) {
				player.func_82170_o(ItemRegistry.radX.field_76415_H);
				radProtection = 0;
				//Exit the function safely
				return;
			}
		}
		
		if (radTotalDamage > 100 && radiationLevel != 0) {
			radiationModifier = radTotalDamage / 100.0F;
			// Damage is round(sickness / 100) divided by 4 in integer arithmetic: sickness 250
			// gives round(2.5) = 3, and 3 / 4 = 0, so no harm, while 450 gives 5 / 4 = 1 health
			// lost; harm thus starts at 350, and a level of 0 spares the player.
			player.func_70606_j(player.func_110143_aJ() - (Math.round(radiationModifier) / 4));
		}
		
		// Uses the sickness read before damage: at level 60 it rises by 60, or falls by 40 with
		// RadX active.
		extPropPlayer.setRadiationSickness(radTotalDamage + (radiationLevel - radProtection));
	}
	
	@SubscribeEvent
	public void onServerClone(PlayerEvent.Clone event) {
		// The new player entity's ExtPropPlayer is filled from the old one's through this scratch
		// compound, so all saved state carries over.
		NBTTagCompound data = new NBTTagCompound();
		
		ExtPropPlayer extPropPlayer = ExtPropPlayer.get((EntityPlayer) event.entity);
		
		event.original.getExtendedProperties(ExtPropPlayer.EXT_PROP_NAME).saveNBTData(data);
		event.entityPlayer.getExtendedProperties(ExtPropPlayer.EXT_PROP_NAME).loadNBTData(data);
		
		ServerEventHandler.radDamage = 0;
		ServerEventHandler.radProtection = 0;
		// This must follow the copy, or the loaded data would overwrite the cleared sickness.
		extPropPlayer.setRadiationSickness(0);
		
		// The client is synced last, so it receives the cleared sickness.
		PacketHandler.INSTANCE.sendTo(new StatSyncClient((EntityPlayer) event.entity), (EntityPlayerMP) event.entity);
	}

	@SuppressWarnings({ "rawtypes" })
	@SubscribeEvent
	public void tickServer(TickEvent.ServerTickEvent event) {
		// Work runs only in the START phase; the batch first runs on the 21st tick, then every 20
		// ticks, since the timer is reset to 0 and raised to 1 in the same tick.
		if(event.phase == TickEvent.Phase.START) {
			if (GrowingUpCore.growingDebug) {
				//Debug
				ImmutableList list = FMLInterModComms.fetchRuntimeMessages(GrowingUpCore.instance);
				
				for (int i=0;i<list.size();i++) {
					
				}
			}
			
			if (tickTimer == 20) {
				tickTimer = 0;
				// PlayerManager's queue, which holds GrupCommander's resets, is processed after
				// the three WorldManager steps in the same pass.
				WorldManager.processChunksFromList();
				WorldManager.processSkyblocks();
				WorldManager.processNewPlayerData();
				PlayerManager.runQueuedActions();
			}
			tickTimer ++;
		}
	}
	
	/**
	 * Listens to the same update event as onPlayerUpdateServer but takes no action.
	 */
	@SubscribeEvent
	public void onPlayerUpdate(LivingEvent.LivingUpdateEvent event) {
	}
	
	@SubscribeEvent
	public void onBlockUpdate(BlockEvent event) {
	}
	
	@SubscribeEvent
	public void onWorldLoad(WorldEvent.Load event) {
		// Only the server's overworld sets the spawn and platforms
		if (event.world.field_72995_K || event.world.field_73011_w.field_76574_g != 0) return;
		//Put the world spawn at the top of the origin column
		event.world.func_72950_A(0, event.world.func_72976_f(0, 0), 0);
		// Pending player moves are dropped.
		GrowingUpCore.platformLocations = new Locations(event.world.func_72976_f(0, 0));
		WorldManager.movePlayerData.clear();
	}
}
