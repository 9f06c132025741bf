// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraft.world;

/** What kind of world it is: field_76574_g is its dimension id, 0 for the overworld. */
public class WorldProvider {
    public int field_76574_g = 0;
}
