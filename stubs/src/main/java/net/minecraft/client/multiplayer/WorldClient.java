// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

/** The client's copy of the world. */
public class WorldClient extends World {
    /** What the host does when the client leaves: the server drops its player. */
    public Runnable onQuit;

    public WorldClient() { super(true, null); }

    public void func_72882_A() {
        if (onQuit != null) onQuit.run();
    }
}
