/*
 * Tells a client to start a named sound once. The fields are written as name, playerOnly,
 * startSound, pitch and volume, and read back in that order. The client handler asks the proxy
 * whether the sound is already playing under its name and pitch, and starts it only if not and
 * only when startSound is set. It then registers the sound with the proxy, so a repeated message
 * does not start it twice.
 */
package com.pelvinia.mods.growingupcore.Common.Network.Packets;

import com.pelvinia.mods.growingupcore.Common.ExtPropPlayer;
import com.pelvinia.mods.growingupcore.GrowingUpCore;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class SoundPacket implements IMessage, IMessageHandler<SoundPacket, IMessage>{
	
	private EntityPlayer player;
	private String soundName;
	private boolean playerOnly;
	private boolean startSound;	
	/**
	 * Pitch and volume stay 0.0 when the four-argument constructor is used, which steers the
	 * handler to the default sound record.
	 */
	private float pitch = 0.0f;
	private float volume = 0.0f;
	
	public SoundPacket() { }
	
	public SoundPacket(EntityPlayer player, String soundName, boolean playerOnly, boolean startSound) {
		ExtPropPlayer.get(player);
			this.player = player;
			this.soundName = soundName;
			this.playerOnly = playerOnly;
			this.startSound = startSound;
	}
	
	public SoundPacket(EntityPlayer player, String soundName, boolean playerOnly, boolean startSound, float volume, float pitch) {
		ExtPropPlayer.get(player);
			this.player = player;
			this.soundName = soundName;
			this.playerOnly = playerOnly;
			this.startSound = startSound;
			this.pitch = pitch;
			this.volume = volume;
	}

	@Override
	public void toBytes(ByteBuf buf) {
		ByteBufUtils.writeUTF8String(buf, soundName);
		buf.writeBoolean(playerOnly);
		buf.writeBoolean(startSound);
		buf.writeFloat(pitch);
		buf.writeFloat(volume);
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		soundName = ByteBufUtils.readUTF8String(buf);
		playerOnly = buf.readBoolean();
		startSound = buf.readBoolean();
		pitch = buf.readFloat();
		volume = buf.readFloat();
	}

	/**
	 * SideOnly strips this method from server builds, and the client-side registration means it is
	 * only invoked on the client.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public IMessage onMessage(SoundPacket message, MessageContext ctx) {

		player = GrowingUpCore.proxy.getPlayerFromMessageContext(ctx);
		
		if( ctx.side == Side.CLIENT ) {
			if( GrowingUpCore.proxy.isSoundPlaying(message.soundName, message.pitch) == false ) {
				if( message.startSound ) {
					// A positive pitch plays the sound at the player's position with the sent
					// volume and pitch; otherwise func_147673_a builds the record from the
					// resource location alone.
					if( message.pitch > 0 ){
						ISound sound = new PositionedSoundRecord(new ResourceLocation(message.soundName), message.volume, message.pitch, (float)player.field_70165_t, (float)player.field_70163_u, (float)player.field_70161_v);
						Minecraft.func_71410_x().func_147118_V().func_147682_a(sound);
					} else {
						ISound sound = PositionedSoundRecord.func_147673_a(new ResourceLocation(message.soundName));
						Minecraft.func_71410_x().func_147118_V().func_147682_a(sound);						
					}
					// The proxy's bookkeeping key is the name plus the pitch, so the same name at
					// another pitch counts as a different sound.
					GrowingUpCore.proxy.addSoundtoPlay(message.soundName, message.pitch);
				}
			}
		}
		return null;
	}

}
