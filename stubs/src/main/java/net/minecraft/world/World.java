// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraft.world;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.ChunkProviderServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

/**
 * A world of chunks with its saved data by name. The server's is kept in a save folder; the
 * client's (remote) keeps nothing.
 */
public class World {
    public final boolean field_72995_K;
    public final WorldProvider field_73011_w = new WorldProvider();
    public final File saveDir;
    protected long totalTime;
    private final ChunkProviderServer chunkProvider = new ChunkProviderServer(this);
    private final WorldChunkManager chunkManager = new WorldChunkManager();
    private final Map<String, WorldSavedData> savedData = new HashMap<String, WorldSavedData>();
    private final Map<String, TileEntity> tileEntities = new HashMap<String, TileEntity>();
    public final List<Entity> field_72996_f = new ArrayList<Entity>();
    private ChunkCoordinates spawn = new ChunkCoordinates(0, 64, 0);

    public World(boolean remote, File saveDir) {
        field_72995_K = remote;
        this.saveDir = saveDir;
        NBTTagCompound level = read("level.dat");
        if (level != null) {
            totalTime = level.func_74762_e("Time");
            int[] s = level.func_74759_k("Spawn");
            spawn = new ChunkCoordinates(s[0], s[1], s[2]);
            chunkProvider.load(level.func_74775_l("Chunks"));
        }
    }

    private NBTTagCompound read(String name) {
        File file = saveDir == null ? null : new File(saveDir, name);
        if (file == null || !file.exists()) return null;
        try {
            return CompressedStreamTools.readFile(file);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Writes the level (time, spawn, changed blocks) and every saved data to the save folder. */
    public void save() throws IOException {
        NBTTagCompound level = new NBTTagCompound();
        // Time is cut to an int here; the game's level.dat keeps a long Time and separate SpawnX,
        // SpawnY and SpawnZ ints.
        level.func_74768_a("Time", (int) totalTime);
        level.func_74783_a("Spawn", new int[] {spawn.field_71574_a, spawn.field_71572_b, spawn.field_71573_c});
        level.func_74782_a("Chunks", chunkProvider.save());
        CompressedStreamTools.writeFile(level, new File(saveDir, "level.dat"));
        for (WorldSavedData data : savedData.values()) {
            NBTTagCompound tag = new NBTTagCompound();
            data.func_76187_b(tag);
            CompressedStreamTools.writeFile(tag, new File(saveDir, "data/" + data.field_76190_i + ".dat"));
        }
    }

    public void tickTime() { totalTime++; }

    public long func_82737_E() { return totalTime; }

    public IChunkProvider func_72863_F() { return chunkProvider; }

    public WorldChunkManager func_72959_q() { return chunkManager; }

    public Chunk func_72938_d(int x, int z) { return chunkProvider.func_73158_c(x >> 4, z >> 4); }

    public int func_72976_f(int x, int z) { return func_72938_d(x, z).getHeightValue(x & 15, z & 15); }

    public Block func_147439_a(int x, int y, int z) { return func_72938_d(x, z).getBlock(x & 15, y, z & 15); }

    /**
     * Returns true even for y outside 0 to 255, where nothing is set; the game returns false there
     * and notifies neighbours and clients.
     */
    public boolean func_147449_b(int x, int y, int z, Block block) {
        func_72938_d(x, z).setBlock(x & 15, y, z & 15, block);
        return true;
    }

    /**
     * Empty here; the game marks the block to be resent to clients.
     */
    public void func_147471_g(int x, int y, int z) {}

    /** The data of this name: the one held, else the one in the save, else null. */
    public WorldSavedData func_72943_a(Class<? extends WorldSavedData> dataClass, String name) {
        WorldSavedData data = savedData.get(name);
        NBTTagCompound tag = data == null ? read("data/" + name + ".dat") : null;
        if (tag != null) {
            try {
                data = dataClass.getConstructor(String.class).newInstance(name);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            data.func_76184_a(tag);
            savedData.put(name, data);
        }
        return data;
    }

    public void func_72823_a(String name, WorldSavedData data) { savedData.put(name, data); }

    public void func_72950_A(int x, int y, int z) { spawn = new ChunkCoordinates(x, y, z); }

    public ChunkCoordinates func_72861_E() { return spawn; }

    /** Things the world spawns are printed as they happen; players are listed, not printed. */
    public boolean func_72838_d(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) return false;
        field_72996_f.add(entity);
        if (!(entity instanceof EntityPlayer)) System.out.println("[spawn] " + entity);
        return true;
    }

    public TileEntity func_147438_o(int x, int y, int z) { return tileEntities.get(x + "," + y + "," + z); }

    public void func_147455_a(int x, int y, int z, TileEntity tile) {
        tile.field_145850_b = this;
        tile.field_145851_c = x;
        tile.field_145848_d = y;
        tile.field_145849_e = z;
        tileEntities.put(x + "," + y + "," + z, tile);
    }
}
