// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraft.world;

public class ChunkCoordIntPair {
    public final int field_77276_a, field_77275_b;

    public ChunkCoordIntPair(int x, int z) {
        field_77276_a = x;
        field_77275_b = z;
    }

    public static long func_77272_a(int x, int z) { return (long) x & 4294967295L | ((long) z & 4294967295L) << 32; }
}
