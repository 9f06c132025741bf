// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package cpw.mods.fml.common.event;

import net.minecraft.command.ICommand;
import net.minecraft.server.MinecraftServer;

public class FMLServerStartingEvent extends FMLEvent {
    private final MinecraftServer server;

    public FMLServerStartingEvent(String modId, MinecraftServer server) {
        super(modId);
        this.server = server;
    }

    public void registerServerCommand(ICommand command) { server.func_71187_D().func_71560_a(command); }
}
