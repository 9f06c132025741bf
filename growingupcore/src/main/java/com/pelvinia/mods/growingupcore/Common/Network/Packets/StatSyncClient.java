/*
 * Copies eight fields of a player's ExtPropPlayer from server to client. The constructor snapshots
 * them on the sending side, toBytes and fromBytes move them in one fixed order, and the client
 * handler writes each back into the local player's properties, replacing what the client held. The
 * wire order is persistence, platform id, island flag, team flag, invincibility, sickness,
 * radiation level and leader flag, which differs from the field declaration order.
 */
package com.pelvinia.mods.growingupcore.Common.Network.Packets;

import com.pelvinia.mods.growingupcore.Common.ExtPropPlayer;
import com.pelvinia.mods.growingupcore.GrowingUpCore;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;

public class StatSyncClient implements IMessage, IMessageHandler<StatSyncClient, IMessage>{

	/**
	 * Set only by the constructor on the sender; it is not serialized.
	 */
	public EntityPlayer player;

	private boolean isPersistant;
	private int platformId;
	private boolean hasTeam;
	private boolean madeIsland;
	private boolean isInvincible;
	private int radiationSickness;
	private int radiationLevel;
	private boolean isTeamLeader;
	
	public StatSyncClient() {}
		
	public StatSyncClient(EntityPlayer player) {
		ExtPropPlayer extProps = ExtPropPlayer.get(player);
		this.player = player;
		this.isPersistant = extProps.getPersistant();
		this.platformId = extProps.getPlatformID();
		this.madeIsland = extProps.hasMadeIsland();
		this.hasTeam = extProps.hasTeam();
		this.isInvincible = extProps.isInvincible();
		this.radiationSickness = extProps.getRadiationSickness();
		this.radiationLevel = extProps.radiationLevel();
		this.isTeamLeader = extProps.teamLeader();
	}
	
	@Override
	public void toBytes(ByteBuf buf) {
		// Booleans take one byte and ints four, so the message is five booleans and three ints, 17
		// bytes; fromBytes must read the same types in the same order or every later field shifts.
		buf.writeBoolean(isPersistant);
		buf.writeInt(platformId);
		buf.writeBoolean(madeIsland);
		buf.writeBoolean(hasTeam);
		buf.writeBoolean(isInvincible);
		buf.writeInt(radiationSickness);
		buf.writeInt(radiationLevel);
		buf.writeBoolean(isTeamLeader);
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		isPersistant = buf.readBoolean(); 
		platformId = buf.readInt(); 
		madeIsland = buf.readBoolean(); 
		hasTeam = buf.readBoolean();
		isInvincible = buf.readBoolean(); 
		radiationSickness = buf.readInt();
		radiationLevel = buf.readInt();
		isTeamLeader = buf.readBoolean();
	}

	@Override
	public IMessage onMessage(StatSyncClient message, MessageContext ctx) {
		
		player = GrowingUpCore.proxy.getPlayerFromMessageContext(ctx);
		
		if( ctx.side == Side.CLIENT ) { // Only works on Client side!
			
			ExtPropPlayer props = ExtPropPlayer.get(player);

			// The update is applied only when both the player and its properties are present;
			// otherwise the message is dropped.
			if( player != null && props != null ) {			
				
				props.setPersistant(message.isPersistant);
				props.setPlatformID(message.platformId);
				props.setMadeIsland(message.madeIsland);
				props.setTeam(message.hasTeam);
				props.makeInvincible(message.isInvincible);
				props.setRadiationSickness(message.radiationSickness);
				props.radiationLevel(message.radiationLevel);
				props.teamLeader(message.isTeamLeader);
			}
		}
		return null;
	}
	
	@Override
	public String toString() {
		// Lists the fields in wire order for logging a sync.
		return "StatSyncClient [" + isPersistant + " " + platformId + " " + madeIsland + " " + hasTeam + " " + isInvincible + " " + radiationSickness + " " + radiationLevel + " " + isTeamLeader + "]";
	}	
}
