// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package cpw.mods.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
