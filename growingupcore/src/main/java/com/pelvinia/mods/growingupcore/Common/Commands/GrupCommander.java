/*
 * Runs the /grup chat command for player senders. "reset" queues a RESET_PLAYER action for the
 * caller, and for each online member when the caller leads a team. It also moves the caller's
 * spawn to the origin column and regenerates each chunk listed in the caller's chunk pairs. "team
 * leave" lets a member who is not leader add and load a new spawn chunk record and queue their own
 * reset. Queued resets run later, when ServerEventHandler's tick handler calls
 * PlayerManager.runQueuedActions. Any exception, missing arguments included, is logged and
 * answered with the help text.
 */
package com.pelvinia.mods.growingupcore.Common.Commands;

import com.pelvinia.mods.growingupcore.Common.ExtPropPlayer;
import com.pelvinia.mods.growingupcore.Common.Managers.DataClasses.Data;
import com.pelvinia.mods.growingupcore.Common.Managers.DataClasses.Data.ActionData;
import com.pelvinia.mods.growingupcore.Common.Managers.DataClasses.Data.ChunkData;
import com.pelvinia.mods.growingupcore.Common.Managers.PlayerManager;
import com.pelvinia.mods.growingupcore.Common.Managers.WorldManager;
import com.pelvinia.mods.growingupcore.GrowingUpCore;

import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.EnumChatFormatting;

public class GrupCommander extends CommandBase {
	
	public GrupCommander() {
		
	}
	
	@Override
	public int func_82362_a() {
        return 1;
    }

    /**
     * Gets the name of the command
     */
    public String func_71517_b() {
        return "grup";
    }

	@Override
	public void func_71515_b(ICommandSender sender, String[] args) {
		String helpMsg = "Syntax: /grup <reset>";
		
		try {
			// Only a player sender can act; any other sender just gets the help text.
			if (sender instanceof EntityPlayerMP) {
				EntityPlayerMP player = func_71521_c(sender);
				// With no arguments, args[0] throws, and the catch below turns that into the help
				// text.
				if (args[0].equals("reset")) {
					ExtPropPlayer extProps = ExtPropPlayer.get(player);
					// Team members who aren't leader are refused; players without a team and
					// leaders go on to the reset.
					if (extProps.hasTeam() && !extProps.teamLeader()) {
						player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "You are not team leader"));
						return;
					} else {
						ActionData action = new ActionData();
						action.type = ActionData.Type.RESET_PLAYER;
						// The player's data is only queued here and reset on a later server tick,
						// while the spawn and chunk steps below happen at once.
						action.playerData = Data.createPlayerData(player);
						PlayerManager.addToActionQueue(action);
						
						// The new spawn is x 0, z 0 at the height the world reports for that
						// column.
						ChunkCoordinates spawnPoint = new ChunkCoordinates(0, player.field_70170_p.func_72976_f(0, 0), 0);
						
						player.func_71063_a(spawnPoint, true);
						
						List<String> chunkPairs = extProps.getChunkPairs();
						
						for (int i=0;i<chunkPairs.size();i++) {
							// Each entry is "x,z" text, so "3,-2" regenerates chunk 3,-2 with 0 as
							// the third argument; a malformed entry throws mid-loop, leaving
							// earlier chunks regenerated and the reset already queued.
							String[] coords = chunkPairs.get(i).split(",");
							WorldManager.regenerate(Integer.parseInt(coords[0]), Integer.parseInt(coords[1]), 0, player.field_70170_p);
						}
						
						// Members are found by display name, and each online one gets its own
						// reset built from its current data.
						if (extProps.teamLeader()) {
							List<String> teamMembers = extProps.getTeamMembers();
							EntityPlayer member = null;
							for (int i=0;i<teamMembers.size();i++) {
								member = PlayerManager.getPlayerFromDisplayName(teamMembers.get(i));
								// An offline member can't be reset here.
								if (member == null) continue;
								action = new ActionData();
								action.type = ActionData.Type.RESET_PLAYER;
								action.playerData = Data.createPlayerData(member);
								PlayerManager.addToActionQueue(action);
							}
						}
						
						player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Player Reset Initialized.  Please wait..."));
						
						return;
					}
				} else if (args[0].equals("team")) {
					ExtPropPlayer extProps = ExtPropPlayer.get(player);
					// A missing second argument throws and yields the help text.
					if (args[1].equals("leave")) {
						if (extProps.hasTeam() && !extProps.teamLeader()) {
							sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Removed from team "));
							// The leaving member gets a chunk record named "Spawn " plus their
							// name with the values 0, 0, 0, 10, added and loaded before their
							// reset is queued.
							ChunkData chunk = Data.createChunkData("Spawn " + player.func_70005_c_(), player, 0, 0, 0, 10);
							WorldManager.addChunkDataAndLoad(chunk);
							ActionData action = new ActionData();
							action.type = ActionData.Type.RESET_PLAYER;
							action.playerData = Data.createPlayerData(player);
							PlayerManager.addToActionQueue(action);
							ChunkCoordinates spawnPoint = new ChunkCoordinates(0, player.field_70170_p.func_72976_f(0, 0), 0);
							player.func_71063_a(spawnPoint, true);
							
							player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Player Reset Initialized.  Please wait..."));
						} else {
							sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "You either do not belong to a team or are the leader."));
						}
					}
				}
			} else {
				sender.func_145747_a(new ChatComponentText(helpMsg));
			}
		} catch (Exception e) {
			// Only the exception's string form is logged, and the sender sees the help text
			// whatever failed.
			GrowingUpCore.logger.warn("Exception handling Growing Up! command: " + e);
			sender.func_145747_a(new ChatComponentText(helpMsg));
		}
	}

    /**
     * Determines if this command can be used by the sender
     */
    public boolean func_71519_b(ICommandSender sender) {
    	// Returns true for every sender, so the level from func_82362_a is not checked here.
    	return true;
    }
    
    /**
     * Gets the usage string for this command.
     */
	public String func_71518_a(ICommandSender sender) {
		return "/grup reset";
	}
}
