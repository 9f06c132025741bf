/*
 * Sent by a client to create or join a team sky platform. toBytes writes the team name, the
 * password and the timer in that order, and fromBytes reads them in the same order. On the server
 * the handler either checks the password of an existing team and takes its id, or assigns a new
 * team id with the sender's display name as leader. It then follows the solo packet's chunk,
 * island and move steps. Only a newly made team gets an island queued and a leader flag; a joiner
 * is instead added to the leader's member list.
 */
package com.pelvinia.mods.growingupcore.Common.Network.Packets;

import com.pelvinia.mods.growingupcore.Common.ExtPropPlayer;
import com.pelvinia.mods.growingupcore.Common.Managers.DataClasses.Data;
import com.pelvinia.mods.growingupcore.Common.Managers.PlayerManager;
import com.pelvinia.mods.growingupcore.Common.Managers.WorldManager;
import com.pelvinia.mods.growingupcore.Common.Network.Packets.Helpers.PacketHelper;
import com.pelvinia.mods.growingupcore.Common.WorldDataGrowingUp;
import com.pelvinia.mods.growingupcore.GrowingUpCore;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Vec3;
import net.minecraftforge.common.DimensionManager;

public class NewTeamPacket implements IMessage, IMessageHandler<NewTeamPacket, IMessage> {
	
	EntityPlayer player;
	String playerName = null;
	String teamName = null;
	String teamPass = null;
	int xPos = 0;
	int yPos = 0;
	int zPos = 0;
	int timeToMove = 0;
	
	public NewTeamPacket() {}
	
	public NewTeamPacket(EntityPlayer player, String teamName, String teamPass, int timer) {
		this.player = player;
		this.teamName = teamName;
		this.teamPass = teamPass;
		this.timeToMove = timer;
	}
	
	@Override
	public void toBytes(ByteBuf buf) {
		// The read side must call readString in this same sequence, or name and password swap.
		PacketHelper.writeString(this.teamName, buf);
		PacketHelper.writeString(this.teamPass, buf);
		buf.writeInt(timeToMove);
	}

	@Override
	public void fromBytes(ByteBuf buf) {

		teamName = PacketHelper.readString(buf);
		teamPass = PacketHelper.readString(buf);		
		timeToMove = buf.readInt();
	}

	@Override
	public IMessage onMessage(NewTeamPacket message, MessageContext ctx) {
		
		EntityPlayer player = GrowingUpCore.proxy.getPlayerFromMessageContext(ctx);
		
		if( ctx.side == Side.SERVER && player != null ) {
			
			WorldDataGrowingUp worldData = WorldDataGrowingUp.get( DimensionManager.getWorld(0) );					
			ExtPropPlayer extProps = ExtPropPlayer.get(player);
			
			boolean teamExists = false;
			
			if( worldData.doesTeamExist(message.teamName) ) {
				// A wrong password drops the request with no reply and no change to the player.
				if( !worldData.doesPassMatch(message.teamName, message.teamPass) )
					return null;
				extProps.setPlatformID(worldData.getTeamIdByName(message.teamName));
				teamExists = true;
			}
			else
				extProps.setPlatformID(worldData.assignTeamId(message.teamName, message.teamPass, player.getDisplayName()));
			
			// -1: every team platform is taken
			if( extProps.getPlatformID() < 0 )
				return null;
			
			// Team and persistence flags are only set after a valid id, so a refused password or a
			// full server leaves them as they were.
			extProps.setTeam(true);			
			extProps.setPersistant(true);
			
			Vec3 loc = GrowingUpCore.platformLocations.getTeam(extProps.getPlatformID());
			GrowingUpCore.logger.info("ID: " + extProps.getPlatformID());
			// Same rounding as the solo packet: a team location x of 40 gives 2.5, rounded to
			// chunk 3, so the island centre lands at 48 + 8 = 56.
			int x = (int)Math.round(loc.field_72450_a / 16);
			int z = (int)Math.round(loc.field_72449_c / 16);
			Data.ChunkData chunkData = Data.createChunkData("New " + player.getDisplayName(), player, 0, x, z, 20);
			
			GrowingUpCore.logger.info("Loading Chunk at: " + x + " " + z);
			
			WorldManager.addChunkDataAndLoad(chunkData);
			
			extProps.addChunkPair(x, z);			
			extProps.addChunkPair(x-1, z);			
			extProps.addChunkPair(x+1, z);			
			extProps.addChunkPair(x, z-1);			
			extProps.addChunkPair(x, z+1);
			
			// A chunk coordinate of 0 falls back to the raw location rather than 0 times 16, so
			// the centre is that location plus 8.
			if( x == 0 )
				x = (int)Math.round(loc.field_72450_a);
			else
				x = x * 16;
			
			if( z == 0 )
				z = (int)Math.round(loc.field_72449_c);
			else
				z = z * 16;
			
			x = x + 8;
			z = z + 8;
			
			GrowingUpCore.logger.info("Creating Skyblock at: " + x + " " + z);
			
			Data.SkyBlockData skyBlockData = Data.createSkyBlockData(DimensionManager.getWorld(0), x, 0, z);
			
			// The island is queued only for the founder; a joiner is moved onto the island already
			// tied to the same id.
			if( !teamExists ) {
				WorldManager.addSkyBlockData(skyBlockData);
				extProps.teamLeader(true);
			} else {				
				// The leader is looked up by display name; if that gives null, the joiner is
				// recorded in no member list, though the move still happens. The memberOfTeam
				// check keeps a name from being added twice.
				EntityPlayer leader = PlayerManager.getPlayerFromDisplayName(worldData.getTeamLeaderByID(extProps.getPlatformID()));
				ExtPropPlayer leaderProps = leader == null ? null : ExtPropPlayer.get(leader);
				if( leaderProps != null && leaderProps.memberOfTeam(player.getDisplayName()) == false )
					leaderProps.addTeamMember(player.getDisplayName());
			}
			extProps.setMadeIsland(true);
			
			Data.PlayerMovementData playerMoveData = Data.createPlayerMovementData(player, x, 0, z, 0, 10);				
			WorldManager.addNewPlayerData(playerMoveData);
		}
		
		return null;
	}	

	
	@Override
	public String toString() {
		return "NewTeamPacket [" + playerName + " " + timeToMove + "]";
	}


	
}
