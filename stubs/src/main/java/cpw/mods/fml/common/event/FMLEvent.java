// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package cpw.mods.fml.common.event;

/** Base of the mod lifecycle events; the host hands them to @Mod.EventHandler methods. */
public class FMLEvent {
    public final String modId;

    public FMLEvent(String modId) { this.modId = modId; }
}
