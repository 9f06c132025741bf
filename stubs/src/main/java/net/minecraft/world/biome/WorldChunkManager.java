// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraft.world.biome;

/** One biome for the whole world. */
public class WorldChunkManager {
    public BiomeGenBase biome = BiomeGenBase.field_76772_c;

    public BiomeGenBase func_76935_a(int x, int z) { return biome; }
}
