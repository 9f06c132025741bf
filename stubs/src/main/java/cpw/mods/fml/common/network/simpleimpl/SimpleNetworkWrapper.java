// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package cpw.mods.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import cpw.mods.fml.relauncher.Side;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/**
 * One channel. A message is written with toBytes, read into a new instance with fromBytes and
 * handed at once to a new handler of the receiving side.
 */
public class SimpleNetworkWrapper {
    public final String channelName;
    private final Map<Side, Map<Class<?>, Class<?>>> handlers = new HashMap<Side, Map<Class<?>, Class<?>>>();

    public SimpleNetworkWrapper(String channelName) {
        this.channelName = channelName;
        handlers.put(Side.CLIENT, new HashMap<Class<?>, Class<?>>());
        handlers.put(Side.SERVER, new HashMap<Class<?>, Class<?>>());
    }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
        handlers.get(side).put(requestMessageType, messageHandler);
    }

    /** Delivered only when the client is logged in as the target player. */
    public void sendTo(IMessage message, EntityPlayerMP player) {
        ByteBuf buf = encode(message, Side.CLIENT);
        EntityPlayer client = Minecraft.func_71410_x().field_71439_g;
        if (client != null && client.func_70005_c_().equals(player.func_70005_c_())) {
            deliver(message, buf, new MessageContext(null, Side.CLIENT));
        }
    }

    /** Received by the server player whose name is the client player's. */
    public void sendToServer(IMessage message) {
        ByteBuf buf = encode(message, Side.SERVER);
        String name = Minecraft.func_71410_x().field_71439_g.func_70005_c_();
        for (Object o : MinecraftServer.func_71276_C().func_71203_ab().field_72404_b) {
            EntityPlayerMP player = (EntityPlayerMP) o;
            if (player.func_70005_c_().equals(name)) {
                deliver(message, buf, new MessageContext(player.field_71135_a, Side.SERVER));
                return;
            }
        }
    }

    private ByteBuf encode(IMessage message, Side side) {
        if (!handlers.get(side).containsKey(message.getClass())) {
            throw new IllegalArgumentException("Undefined discriminator for message type " + message.getClass().getName() + " in channel " + channelName);
        }
        ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        return buf;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void deliver(IMessage sent, ByteBuf buf, MessageContext ctx) {
        try {
            IMessage received = sent.getClass().newInstance();
            received.fromBytes(buf);
            IMessageHandler handler = (IMessageHandler) handlers.get(ctx.side).get(sent.getClass()).newInstance();
            handler.onMessage(received, ctx);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
