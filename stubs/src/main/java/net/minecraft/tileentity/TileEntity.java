// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.world.World;

public class TileEntity {
    private static final Map<String, Class<?>> nameToClass = new HashMap<String, Class<?>>();
    private static final Map<Class<?>, String> classToName = new HashMap<Class<?>, String>();
    public World field_145850_b;
    public int field_145851_c, field_145848_d, field_145849_e;

    /**
     * A repeated id overwrites here; the game throws IllegalArgumentException.
     */
    public static void func_145826_a(Class<?> tileClass, String id) {
        nameToClass.put(id, tileClass);
        classToName.put(tileClass, id);
    }

    public void func_145839_a(NBTTagCompound nbt) {
        field_145851_c = nbt.func_74762_e("x");
        field_145848_d = nbt.func_74762_e("y");
        field_145849_e = nbt.func_74762_e("z");
    }

    /** Saving a tile entity whose class was never registered fails, as in the game. */
    public void func_145841_b(NBTTagCompound nbt) {
        String id = classToName.get(getClass());
        if (id == null) throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
        nbt.func_74778_a("id", id);
        nbt.func_74768_a("x", field_145851_c);
        nbt.func_74768_a("y", field_145848_d);
        nbt.func_74768_a("z", field_145849_e);
    }

    public static TileEntity func_145827_c(NBTTagCompound nbt) {
        Class<?> tileClass = nameToClass.get(nbt.func_74779_i("id"));
        // Unlike the game, no warning is logged for an unknown id.
        if (tileClass == null) return null;
        try {
            TileEntity tile = (TileEntity) tileClass.newInstance();
            tile.func_145839_a(nbt);
            return tile;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void func_70296_d() {}

    public Packet func_145844_m() { return null; }

    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {}

    public void func_145845_h() {}
}
