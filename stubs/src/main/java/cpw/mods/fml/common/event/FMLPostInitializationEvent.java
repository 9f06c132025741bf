// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent extends FMLEvent {
    public FMLPostInitializationEvent(String modId) { super(modId); }
}
