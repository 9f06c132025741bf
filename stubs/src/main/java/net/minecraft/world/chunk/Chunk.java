// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraft.world.chunk;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

/** 16 x 256 x 16 blocks; a block never set is air. */
public class Chunk {
    public final World field_76637_e;
    public final int field_76635_g, field_76647_h;
    public boolean field_76646_k = true;
    public boolean field_150814_l = true;
    public boolean loaded;
    private final Block[] blocks = new Block[16 * 256 * 16];

    public Chunk(World world, int x, int z) {
        field_76637_e = world;
        field_76635_g = x;
        field_76647_h = z;
    }

    public Block getBlock(int x, int y, int z) {
        Block block = y < 0 || y > 255 ? null : blocks[y << 8 | z << 4 | x];
        return block == null ? Blocks.field_150350_a : block;
    }

    public void setBlock(int x, int y, int z, Block block) {
        if (y >= 0 && y <= 255) blocks[y << 8 | z << 4 | x] = block;
    }

    /** One above the top block that is not air. */
    public int getHeightValue(int x, int z) {
        for (int y = 255; y >= 0; y--) {
            if (getBlock(x, y, z) != Blocks.field_150350_a) return y + 1;
        }
        return 0;
    }

    public void func_76623_d() { loaded = false; }

    public void func_76631_c() { loaded = true; }
}
