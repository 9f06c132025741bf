/*
 * Checks what starting the shared test game leaves behind: the config, version and biome files,
 * the registered items, block and GUI handler, and the startup log. Other cases post world-load
 * and config-changed events on the Forge and FML buses. They also run /grup and /csc from the
 * console and from a sender without permission, and send a composter packet to the server. Tests
 * that change config restore it in finally, since later tests share the same game.
 */
package com.pelvinia.mods.growingupcore;

import static org.junit.jupiter.api.Assertions.*;

import host.Game;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import com.pelvinia.mods.growingupcore.Client.ClientProxy;
import com.pelvinia.mods.growingupcore.Client.Handlers.GuiHandler;
import com.pelvinia.mods.growingupcore.Common.Helpers.ClientServerCommand;
import com.pelvinia.mods.growingupcore.Common.Items.ItemBuffStat;
import com.pelvinia.mods.growingupcore.Common.Managers.DataClasses.Data;
import com.pelvinia.mods.growingupcore.Common.Managers.WorldManager;
import com.pelvinia.mods.growingupcore.Common.Network.PacketHandler;
import com.pelvinia.mods.growingupcore.Common.Network.Packets.ComposterDataSync;
import com.pelvinia.mods.growingupcore.Config.ConfigurationHandler;

import org.junit.jupiter.api.Test;

import cpw.mods.fml.client.event.ConfigChangedEvent;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.command.ICommandSender;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.IChatComponent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

/** Loading, world load, config change, /csc and the composter message. */
public class LoadTest {

    static String read(String path) throws Exception {
        // Reads the whole file as UTF-8 text so assertions can search it with contains.
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void loadingRunsPreInitInitImcAndServerStart() throws Exception {
        Game game = TestGame.get();
        // The build height must show as 130, the value the config tests restore when they finish.
        assertTrue(read("config/ExampleAuthor/GrowingUpCore.cfg").contains("I:\"Build Height\"=130"));
        assertEquals("1.7.10-0.23", read("config/Pelvinia/version.txt").trim());
        List<String> biomes = Files.readAllLines(new File("config/Pelvinia/Biomes/Biomes.txt").toPath());
        assertTrue(biomes.contains("Plains, 4: 37, 250, 57, 125, 75, 83, 113, 62;"));
        assertTrue(TestGame.startup.contains("Message Received from: working"));
        assertTrue(GameRegistry.findItem("growingupcore", "radAway") instanceof ItemBuffStat);
        assertNotNull(GameRegistry.findBlock("growingupcore", "blockTeledoor"));
        assertTrue(NetworkRegistry.INSTANCE.getGuiHandler(GrowingUpCore.instance) instanceof GuiHandler);
        assertNotNull(ClientProxy.geigerRenderer);
        // printed is called once before the command so that the check which follows is made
        // against what /grup prints.
        TestGame.printed();
        game.command(null, "/grup");
        // With no argument, /grup answers the console with its syntax line.
        assertTrue(TestGame.printed().contains("[console] Syntax: /grup <reset>"));
    }

    @Test
    public void worldLoadSetsSpawnBuildsGridAndDropsMoves() throws Exception {
        Game game = TestGame.get();
        // World load puts the spawn at 0 64 0 and fills the location grid, whose first solo slot
        // is at -2000, 120, -2000.
        assertEquals("0 64 0", game.world.func_72861_E().toString());
        assertEquals("(-2000.0, 120.0, -2000.0)", GrowingUpCore.platformLocations.getSolo(1).toString());
        WorldManager.addNewPlayerData(Data.createPlayerMovementData(TestGame.only("Wanda")[0], 0, 0, 0, 0, 10));
        // A world named nether, with its provider field set to -1, is loaded first. The queued
        // move must survive that load and be cleared only when game.world loads.
        net.minecraft.world.World nether = new net.minecraft.world.World(false, null);
        nether.field_73011_w.field_76574_g = -1;
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(nether));
        assertFalse(WorldManager.movePlayerData.isEmpty());
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(game.world));
        assertTrue(WorldManager.movePlayerData.isEmpty());
    }

    @Test
    public void configChangeForThisModReloadsAndSaves() throws Exception {
        TestGame.get();
        try {
            // The new height is only set in memory: an event for another mod id must leave the
            // file at 130, and only this mod's id writes 140.
            ConfigurationHandler.buildHeight.set(140);
            FMLCommonHandler.instance().bus().post(new ConfigChangedEvent.OnConfigChangedEvent("othermod", null));
            assertTrue(read("config/ExampleAuthor/GrowingUpCore.cfg").contains("=130"));
            FMLCommonHandler.instance().bus().post(new ConfigChangedEvent.OnConfigChangedEvent("GrowingUpCore", null));
            assertTrue(read("config/ExampleAuthor/GrowingUpCore.cfg").contains("I:\"Build Height\"=140"));
        } finally {
            // Restoring 130 in finally keeps the later tests that expect 130 in the file
            // independent of whether this one passed.
            ConfigurationHandler.buildHeight.set(130);
            FMLCommonHandler.instance().bus().post(new ConfigChangedEvent.OnConfigChangedEvent("growingupcore", null));
        }
    }

    @Test
    public void cscAnswersTheConsoleOrRefusesWithoutPermission() throws Exception {
        // The console gets the syntax line. The anonymous sender below answers false to every
        // level and command check and records each message it is sent, so told ends up holding
        // exactly the refusal text.
        TestGame.get().command(null, "/csc");
        assertTrue(TestGame.printed().contains("[console] Syntax: <stat name> <value>"));
        final StringBuilder told = new StringBuilder();
        new ClientServerCommand().func_71515_b(new ICommandSender() {
            public String func_70005_c_() { return "Block"; }
            public void func_145747_a(IChatComponent message) { told.append(message.func_150260_c()); }
            public boolean func_70003_b(int level, String command) { return false; }
        }, new String[0]);
        assertEquals("Permission not sufficient.", told.toString());
    }

    @Test
    public void composterSyncReachesTheServerWithItsNbt() throws Exception {
        TestGame.only("Compo");
        NBTTagCompound tag = new NBTTagCompound();
        // The tag holds facing 3, and the server logs the whole tag, printed as {facing:3}.
        tag.func_74768_a("facing", 3);
        PacketHandler.INSTANCE.sendToServer(new ComposterDataSync(tag));
        assertTrue(TestGame.printed().contains("Received Facing Direction: {facing:3} from"));
    }
}
