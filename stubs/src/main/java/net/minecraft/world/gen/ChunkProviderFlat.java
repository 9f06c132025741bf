// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraft.world.gen;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;

/** The generator: bedrock at y 0, dirt from 1 to 62, grass at 63. */
public class ChunkProviderFlat implements IChunkProvider {
    private final World world;

    public ChunkProviderFlat(World world) { this.world = world; }

    public static Block layer(int y) {
        return y == 0 ? Blocks.field_150357_h : y < 63 ? Blocks.field_150346_d : y == 63 ? Blocks.field_150349_c : Blocks.field_150350_a;
    }

    public boolean func_73149_a(int x, int z) { return true; }

    public Chunk func_73154_d(int x, int z) {
        Chunk chunk = new Chunk(world, x, z);
        for (int y = 0; y < 64; y++) {
            for (int i = 0; i < 256; i++) chunk.setBlock(i & 15, y, i >> 4, layer(y));
        }
        return chunk;
    }
}
