// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraft.entity.player;

public class PlayerCapabilities {
    public boolean field_75098_d;
}
