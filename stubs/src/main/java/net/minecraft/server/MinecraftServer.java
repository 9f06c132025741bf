// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraft.server;

import net.minecraft.command.ICommandSender;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.IChatComponent;

/** The running server; as a command sender it is the console. */
public class MinecraftServer implements ICommandSender {
    private static MinecraftServer instance;
    private final ServerConfigurationManager configurationManager = new ServerConfigurationManager();
    private final ServerCommandManager commandManager = new ServerCommandManager();

    public MinecraftServer() { instance = this; }

    public static MinecraftServer func_71276_C() { return instance; }

    public ServerConfigurationManager func_71203_ab() { return configurationManager; }

    public ServerCommandManager func_71187_D() { return commandManager; }

    public String func_70005_c_() { return "Server"; }

    public void func_145747_a(IChatComponent message) { System.out.println("[console] " + message.func_150260_c()); }

    public boolean func_70003_b(int level, String command) { return true; }
}
