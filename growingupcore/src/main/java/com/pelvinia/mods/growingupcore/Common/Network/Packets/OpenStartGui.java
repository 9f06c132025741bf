/*
 * Tells a client to open the mod's start screen; it carries no payload, so toBytes and fromBytes
 * are empty. On the client the handler opens GUI id 0 of the mod at the player's position unless a
 * GuiStartGrowing screen is already showing.
 */
package com.pelvinia.mods.growingupcore.Common.Network.Packets;

import com.pelvinia.mods.growingupcore.Client.Renderers.GUI.GuiStartGrowing;
import com.pelvinia.mods.growingupcore.Common.ExtPropPlayer;
import com.pelvinia.mods.growingupcore.GrowingUpCore;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

public class OpenStartGui implements IMessage, IMessageHandler<OpenStartGui, IMessage> {

	public EntityPlayer player;
	
	public OpenStartGui() { }
	
	public OpenStartGui(EntityPlayer player) {
		ExtPropPlayer.get(player);
		
		this.player = player;
	}
	
	@Override
	public void toBytes(ByteBuf buf) {

	}

	@Override
	public void fromBytes(ByteBuf buf) {	
	}

	@Override
	public IMessage onMessage(OpenStartGui message, MessageContext ctx) {
	
		player = GrowingUpCore.proxy.getPlayerFromMessageContext(ctx);
		
		if( ctx.side == Side.CLIENT ) {
			// The instanceof test keeps repeated messages from reopening the screen; the player's
			// coordinates are cast to int, truncating toward zero, before being passed on.
			if( Minecraft.func_71410_x().field_71462_r instanceof GuiStartGrowing == false )
				player.openGui(GrowingUpCore.instance, 0, player.field_70170_p, (int)player.field_70165_t, (int)player.field_70163_u, (int)player.field_70161_v);
		}

		return null;
	}
}
