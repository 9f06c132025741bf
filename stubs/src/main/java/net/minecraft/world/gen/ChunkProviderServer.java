// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraft.world.gen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.LongHashMap;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;

/**
 * Loaded chunks by key; a chunk not loaded is made by the generator, with the blocks the save
 * holds for it put back.
 */
public class ChunkProviderServer implements IChunkProvider {
    private Set<Long> field_73248_b = new HashSet<Long>();
    private IChunkProvider field_73246_d;
    private LongHashMap field_73244_f = new LongHashMap();
    private List<Chunk> field_73245_g = new ArrayList<Chunk>();
    private final Map<Long, NBTTagCompound> saved = new HashMap<Long, NBTTagCompound>();

    /**
     * Always wraps a flat generator, where the real constructor takes the world, a chunk loader
     * and the generator to wrap.
     */
    public ChunkProviderServer(World world) { field_73246_d = new ChunkProviderFlat(world); }

    public boolean func_73149_a(int x, int z) { return field_73244_f.func_76161_b(ChunkCoordIntPair.func_77272_a(x, z)); }

    public Chunk func_73158_c(int x, int z) {
        long key = ChunkCoordIntPair.func_77272_a(x, z);
        field_73248_b.remove(key);
        Chunk chunk = (Chunk) field_73244_f.func_76164_a(key);
        if (chunk == null) {
            // A chunk not loaded gets back only its saved block types, without metadata, tile
            // entities or entities, and is not populated, unlike a real load.
            chunk = field_73246_d.func_73154_d(x, z);
            NBTTagCompound tag = saved.get(key);
            if (tag != null) {
                int[] at = tag.func_74759_k("At");
                NBTTagList names = tag.func_150295_c("Blocks", 10);
                for (int i = 0; i < at.length; i++) {
                    String name = names.func_150305_b(i).func_74779_i("Name");
                    chunk.setBlock(at[i] & 15, at[i] >> 8, at[i] >> 4 & 15, GameRegistry.findBlock(name.substring(0, name.indexOf(':')), name.substring(name.indexOf(':') + 1)));
                }
            }
            field_73244_f.func_76163_a(key, chunk);
            field_73245_g.add(chunk);
            chunk.func_76631_c();
        }
        return chunk;
    }

    /**
     * Always loads the chunk; the real one may return an empty placeholder instead.
     */
    public Chunk func_73154_d(int x, int z) { return func_73158_c(x, z); }

    /** The blocks of each chunk that differ from the generator's. */
    public NBTTagCompound save() {
        NBTTagCompound all = new NBTTagCompound();
        for (Map.Entry<Long, NBTTagCompound> e : saved.entrySet()) all.func_74782_a(String.valueOf(e.getKey()), e.getValue());
        for (Chunk chunk : field_73245_g) {
            long key = ChunkCoordIntPair.func_77272_a(chunk.field_76635_g, chunk.field_76647_h);
            if (field_73244_f.func_76164_a(key) != chunk) continue;
            List<Integer> at = new ArrayList<Integer>();
            NBTTagList names = new NBTTagList();
            for (int i = 0; i < 16 * 256 * 16; i++) {
                Block block = chunk.getBlock(i & 15, i >> 8, i >> 4 & 15);
                if (block != ChunkProviderFlat.layer(i >> 8)) {
                    NBTTagCompound name = new NBTTagCompound();
                    name.func_74778_a("Name", GameRegistry.findUniqueIdentifierFor(GameRegistry.itemForBlock(block)).toString());
                    names.func_74742_a(name);
                    at.add(i);
                }
            }
            NBTTagCompound tag = new NBTTagCompound();
            int[] positions = new int[at.size()];
            for (int i = 0; i < positions.length; i++) positions[i] = at.get(i);
            tag.func_74783_a("At", positions);
            tag.func_74782_a("Blocks", names);
            all.func_74782_a(String.valueOf(key), tag);
        }
        return all;
    }

    public void load(NBTTagCompound all) {
        for (String key : all.func_150296_c()) saved.put(Long.valueOf(key), all.func_74775_l(key));
    }
}
