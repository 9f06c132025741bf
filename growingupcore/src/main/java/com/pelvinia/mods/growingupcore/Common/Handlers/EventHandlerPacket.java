/*
 * Subscribes to client custom-packet network events, with a handler that takes no action.
 */
package com.pelvinia.mods.growingupcore.Common.Handlers;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.network.FMLNetworkEvent;

public class EventHandlerPacket {

	@SubscribeEvent
	public void onPacketFromServer(FMLNetworkEvent.ClientCustomPacketEvent event) {
    }
}
