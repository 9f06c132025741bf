// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package cpw.mods.fml.common.event;

import java.io.File;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FMLPreInitializationEvent extends FMLEvent {
    public FMLPreInitializationEvent(String modId) { super(modId); }

    public Logger getModLog() { return LogManager.getLogger(modId); }

    public File getSuggestedConfigurationFile() { return new File("config", modId + ".cfg"); }
}
