/*
 * Wraps the ByteBufUtils helpers from FML to write and read one UTF-8 string in a Netty buffer;
 * reads must follow the same order as the writes.
 */
package com.pelvinia.mods.growingupcore.Common.Network.Packets.Helpers;

import cpw.mods.fml.common.network.ByteBufUtils;

import io.netty.buffer.ByteBuf;

public class PacketHelper {

	public static void writeString(String s, ByteBuf buf) {
		ByteBufUtils.writeUTF8String(buf, s);
	}

	public static String readString(ByteBuf buf) {
		return ByteBufUtils.readUTF8String(buf);
	}
}
