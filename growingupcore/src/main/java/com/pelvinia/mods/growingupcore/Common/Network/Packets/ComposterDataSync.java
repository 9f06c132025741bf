/*
 * Carries one NBT compound from client to server, where the nested handler prints it with the
 * sending player's world to standard output and sends no reply. The compound travels as one tag,
 * written by toBytes and read back by fromBytes.
 */
package com.pelvinia.mods.growingupcore.Common.Network.Packets;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.NBTTagCompound;

public class ComposterDataSync implements IMessage
{
    private NBTTagCompound data;

    /**
     * The framework builds an empty instance with this constructor and then fills data through
     * fromBytes.
     */
    public ComposterDataSync()
    {
    }

    public ComposterDataSync(NBTTagCompound data)
    {
        this.data = data;
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        ByteBufUtils.writeTag(buf, data);
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        data = ByteBufUtils.readTag(buf);
    }

    public static class Handler implements IMessageHandler<ComposterDataSync, IMessage>
    {
        @Override
        public IMessage onMessage(ComposterDataSync message, MessageContext ctx)
        {
            // getServerHandler only applies to messages received on the server, which matches the
            // server-side registration.
            System.out.println(String.format("Received %s from %s", "Facing Direction: " + message.data, ctx.getServerHandler().field_147369_b.field_70170_p));
            return null;
        }
    }
}
