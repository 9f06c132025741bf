/*
 * Sent by a client to ask the server for a solo sky platform. The server handler assigns a free
 * solo id from the dimension-0 world data and queues loading of the platform's chunk. It then
 * records that chunk and its four edge neighbours on the player, and queues island creation and a
 * move of the player to the island centre. Only the timer travels over the wire; player and the
 * other fields stay empty on the receiving side.
 */
package com.pelvinia.mods.growingupcore.Common.Network.Packets;

import com.pelvinia.mods.growingupcore.Common.ExtPropPlayer;
import com.pelvinia.mods.growingupcore.Common.Managers.DataClasses.Data;
import com.pelvinia.mods.growingupcore.Common.Managers.WorldManager;
import com.pelvinia.mods.growingupcore.Common.WorldDataGrowingUp;
import com.pelvinia.mods.growingupcore.GrowingUpCore;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;

public class NewPlayerPacket implements IMessage, IMessageHandler<NewPlayerPacket, IMessage> {
	
	EntityPlayer player;
	String playerName = null;
	World world = null;
	int xPos = 0;
	int yPos = 0;
	int zPos = 0;
	int timeToMove = 0;
	
	public NewPlayerPacket() {}
	
	public NewPlayerPacket(EntityPlayer player, int timer) {
		this.player = player;
		this.timeToMove = timer;
	}
	
	@Override
	public void toBytes(ByteBuf buf) {
		// fromBytes reads back exactly this one int, so the two must change together.
		buf.writeInt(timeToMove);
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		timeToMove = buf.readInt();
	}

	@Override
	public IMessage onMessage(NewPlayerPacket message, MessageContext ctx) {
		
		EntityPlayer player = GrowingUpCore.proxy.getPlayerFromMessageContext(ctx);
		
		// Nothing happens for a client-side delivery or when the context yields no player.
		if( ctx.side == Side.SERVER && player != null ) {
		
			WorldDataGrowingUp worldData = WorldDataGrowingUp.get( DimensionManager.getWorld(0) );					
			ExtPropPlayer extProps = ExtPropPlayer.get(player);
			
			extProps.setPlatformID(worldData.assignSoloId());
			// -1: every solo platform is taken
			if( extProps.getPlatformID() < 0 )
				return null;
			// Persistence is only set once a valid id is held, so a full server leaves it unset.
			extProps.setPersistant(true);
			
			Vec3 loc = GrowingUpCore.platformLocations.getSolo(extProps.getPlatformID());
			GrowingUpCore.logger.info("ID: " + extProps.getPlatformID());
			// Block coordinates become chunk coordinates by rounding the division by 16: a
			// location x of 100 gives 6.25, so chunk 6, and -24 gives -1.5, which Math.round takes
			// to -1.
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
			
			// Back to block coordinates: chunk 6 gives 96, then 104 after the half-chunk offset
			// below; chunk 0 uses the raw location instead, so x 5 gives 5, then 13.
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
			
			WorldManager.addSkyBlockData(skyBlockData);
			extProps.setMadeIsland(true);
			
			Data.PlayerMovementData playerMoveData = Data.createPlayerMovementData(player, x, 0, z, 0, 10);				
			WorldManager.addNewPlayerData(playerMoveData);
		}
		
		return null;
	}	

	
	@Override
	public String toString() {
		return "NewPlayerPacket [" + playerName + " " + timeToMove + "]";
	}


	
}
