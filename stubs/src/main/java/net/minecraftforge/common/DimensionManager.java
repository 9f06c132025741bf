// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.World;

public class DimensionManager {
    private static final Map<Integer, World> worlds = new HashMap<Integer, World>();

    public static World getWorld(int id) { return worlds.get(id); }

    public static void setWorld(int id, World world) { worlds.put(id, world); }
}
