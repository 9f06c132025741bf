/*
 * Mod entry point whose annotated handlers FML calls through the load stages. preInit sets up
 * logging, network channels, tile entities, configuration and event handlers, and calls
 * ItemRegistry.preInit. init registers the GUI handler, asks the proxy for renderers, registers
 * items, blocks and recipes, and creates the radiation manager; serverStarting adds two commands.
 * Side-specific work goes through proxy, which FML fills with ClientProxy on the client and
 * CommonProxy on the server.
 */
package com.pelvinia.mods.growingupcore;

import com.pelvinia.mods.growingupcore.Client.Handlers.ClientEventHandler;
import com.pelvinia.mods.growingupcore.Client.Handlers.GuiHandler;
import com.pelvinia.mods.growingupcore.Common.Commands.GrupCommander;
import com.pelvinia.mods.growingupcore.Common.CommonProxy;
import com.pelvinia.mods.growingupcore.Common.ExtPropPlayer;
import com.pelvinia.mods.growingupcore.Common.Handlers.ServerEventHandler;
import com.pelvinia.mods.growingupcore.Common.Helpers.ClientServerCommand;
import com.pelvinia.mods.growingupcore.Common.Helpers.FileParser;
import com.pelvinia.mods.growingupcore.Common.Helpers.Locations;
import com.pelvinia.mods.growingupcore.Common.Managers.RadiationManager;
import com.pelvinia.mods.growingupcore.Common.Network.PacketHandler;
import com.pelvinia.mods.growingupcore.Common.Registrars.BlockRegistry;
import com.pelvinia.mods.growingupcore.Common.Registrars.ItemRegistry;
import com.pelvinia.mods.growingupcore.Common.Registrars.RecipeRegistry;
import com.pelvinia.mods.growingupcore.Config.ConfigurationHandler;
import com.pelvinia.mods.growingupcore.Config.GrowingUpCoreReference;
import com.google.common.collect.ImmutableList;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLInterModComms;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.NetworkRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraftforge.common.ForgeChunkManager;

import org.apache.logging.log4j.Logger;

@Mod(modid = GrowingUpCore.MODID, name=GrowingUpCoreReference.NAME, version=GrowingUpCoreReference.VERSION, dependencies=GrowingUpCoreReference.DEPENDS, acceptedMinecraftVersions = GrowingUpCoreReference.MCVERSIONS)
public class GrowingUpCore
{
    public static final String MODID = GrowingUpCoreReference.MODID;

    @SidedProxy(clientSide="com.pelvinia.mods.growingupcore.Client.ClientProxy", serverSide="com.pelvinia.mods.growingupcore.Common.CommonProxy")
    public static CommonProxy proxy;

    @Mod.Instance(value = GrowingUpCore.MODID)
    public static GrowingUpCore instance;
    //Creative tab for the mod's items and blocks
    public static CreativeTabs tabGrowingUpCore = new CreativeTabs("tabGrowingUpCore") {
        // dummyItem is read on each call, so it only has to be set before the tab first asks for
        // its item.
        @Override
        public Item func_78016_d() {
            return ItemRegistry.dummyItem;
        }
    };
    /**
     * Assigned by ClientProxy.registerHandlers during preInit.
     */
    public static ClientEventHandler localEventHandler;
    public static ServerEventHandler remoteEventHandler;
    public static String eventChannelName = MODID;

    public static ExtPropPlayer extPropPlayer;
    public static List<String>compostItems;
    public static Locations platformLocations;
    public static boolean growingDebug;
    public static Logger logger;
    public static int radDamage = 0;
    /**
     * Null until init creates it at the end of that stage.
     */
    public static RadiationManager radiationManager;

    private boolean debugMode = true;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {

        // The proxy's preInit runs first, which on the client creates the sound map that the
        // proxy's sound methods need.
        proxy.preInit(event);
        logger =  event.getModLog();

        //Initialize our network channels.
        PacketHandler.init();

        // debugMode is private and set only at its declaration, to true, so this call runs on
        // every preInit.
        if(debugMode) FileParser.setVersion();

        proxy.registerTileEntities();

        ConfigurationHandler.init(event.getSuggestedConfigurationFile());

        ForgeChunkManager.setForcedChunkLoadingCallback(instance, null);

        // Reset to false on each preInit, after the configuration has already been loaded.
        growingDebug =false;

        compostItems = new ArrayList<String>();

        //Register Event Handlers
        proxy.registerHandlers();

        ItemRegistry.preInit();
    }

    /**
     * The IMC message sent here is addressed to this mod with key "Test" and value "working", so
     * handleIMCMessages logs "Message Received from: working".
     */
    @Mod.EventHandler
    public void init(FMLInitializationEvent event){


        //Setup for intermod communication


        FMLInterModComms.sendMessage(MODID, "Test", "working");

        //Setup for GUI handler
        NetworkRegistry.INSTANCE.registerGuiHandler(instance, new GuiHandler());

        // On the client this creates GeigerRenderer and registers it on the Forge event bus.
        proxy.initRenderers();

        ItemRegistry.init();
        BlockRegistry.init();
        RecipeRegistry.init();
        radiationManager = new RadiationManager();
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {

        // New command instances are registered each time a server starts.
        event.registerServerCommand(new GrupCommander());
        event.registerServerCommand(new ClientServerCommand());
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event)
    {
    }

    @Mod.EventHandler
    public void handleIMCMessages(FMLInterModComms.IMCEvent event) {

        ImmutableList<FMLInterModComms.IMCMessage> currentList = event.getMessages();
        // Only messages with key "Test" are handled; their string value is logged as the sender,
        // and every other key is skipped.
        for (int i = 0; i < currentList.size(); i++) {
            FMLInterModComms.IMCMessage message = currentList.get(i);

            if (message.key.equals("Test")) {
                    String sender = message.getStringValue();
                    logger.info("Message Received from: " +sender);
            }
        }
    }

}
