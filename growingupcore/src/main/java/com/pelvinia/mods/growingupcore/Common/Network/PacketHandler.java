/*
 * Creates the mod's single network channel, named from the lower-cased mod id, and registers its
 * seven message types on it. init has to run before anything is sent through INSTANCE, since an
 * unregistered type has no discriminator. Each registration names the handler class, the message
 * class, a numeric discriminator and the side that receives the message.
 */
package com.pelvinia.mods.growingupcore.Common.Network;

import com.pelvinia.mods.growingupcore.Common.Network.Packets.ComposterDataSync;
import com.pelvinia.mods.growingupcore.Common.Network.Packets.NewPlayerPacket;
import com.pelvinia.mods.growingupcore.Common.Network.Packets.NewTeamPacket;
import com.pelvinia.mods.growingupcore.Common.Network.Packets.OpenStartGui;
import com.pelvinia.mods.growingupcore.Common.Network.Packets.SoundPacket;
import com.pelvinia.mods.growingupcore.Common.Network.Packets.StatSyncClient;
import com.pelvinia.mods.growingupcore.Common.Network.Packets.StatSyncServer;
import com.pelvinia.mods.growingupcore.Config.GrowingUpCoreReference;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

public class PacketHandler {

	public static final SimpleNetworkWrapper INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel(GrowingUpCoreReference.MODID.toLowerCase());

	/**
	 * Discriminators 0 to 6 identify each type on the wire, so client and server must register the
	 * same classes under the same numbers.
	 */
	public static void init() {
		//Register packets with the network
		INSTANCE.registerMessage(StatSyncClient.class, StatSyncClient.class, 0, Side.CLIENT);
		INSTANCE.registerMessage(NewPlayerPacket.class, NewPlayerPacket.class, 1,  Side.SERVER);
		INSTANCE.registerMessage(NewTeamPacket.class, NewTeamPacket.class, 2,  Side.SERVER);
		INSTANCE.registerMessage(OpenStartGui.class, OpenStartGui.class, 3,  Side.CLIENT);
		INSTANCE.registerMessage(SoundPacket.class, SoundPacket.class, 4, Side.CLIENT);
		INSTANCE.registerMessage(StatSyncServer.class, StatSyncServer.class, 5, Side.SERVER);
		// Only this registration uses a separate nested handler class; every other type here
		// handles its own messages.
		INSTANCE.registerMessage(ComposterDataSync.Handler.class, ComposterDataSync.class, 6, Side.SERVER);
	}
}
