// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;

public class S35PacketUpdateTileEntity extends Packet {
    public final int x, y, z, meta;
    private final NBTTagCompound data;

    public S35PacketUpdateTileEntity(int x, int y, int z, int meta, NBTTagCompound data) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.meta = meta;
        this.data = data;
    }

    public NBTTagCompound func_148857_g() { return data; }
}
