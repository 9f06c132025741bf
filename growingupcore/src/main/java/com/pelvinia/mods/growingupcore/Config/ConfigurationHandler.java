/*
 * Loads the mod's settings from a Forge Configuration file into static Property fields under the
 * Options, Skyblock and Composter categories, each with a default and a description. init creates
 * the Configuration and loads it once. An instance subscribed to config-change events reloads the
 * same properties when the event carries this mod's ID. The static fields stay null until init has
 * run, so other code must call init before reading them.
 */
package com.pelvinia.mods.growingupcore.Config;

import cpw.mods.fml.client.event.ConfigChangedEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.io.File;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;

public class ConfigurationHandler {
    public static Configuration configuration;

    public static Property difficultySetting,
            buildHeight,
            blockWidth,
            blockLength,
            blockHeight,
            spawnSize,
            compostInterval,
            compostCost;

    // The passed file is not used; the configuration is always stored at a fixed path.
    public static void init(File configFile){

        // The null check makes later init calls do nothing, so the fields are assigned only once
        // per run.
        if(configuration == null){

            configuration = new Configuration(new File("config/ExampleAuthor/GrowingUpCore.cfg"));
            loadConfiguration();

        }
    }

    private static void loadConfiguration(){
        configuration.setCategoryComment("Options", "Options for Growing Up! Core");

        spawnSize = configuration.get("Options",
            "Spawn Size",
            16,
            "Size in blocks that is free of radiation at spawn");

        buildHeight = configuration.get("Skyblock",
            "Build Height",
            130,
            "Skyblock height, anything 10 below this is radioactive. Minimum 110.");

        blockWidth = configuration.get("Skyblock",
            "Skyblock Width",
            3,
            "Width of the Skyblock Platform.");

        blockLength = configuration.get("Skyblock",
                "Skyblock Length",
            3,
            "Length of the Skyblock Platform.");

        blockHeight = configuration.get("Skyblock",
            "Skyblock Depth",
            3,
            "Depth of the Skyblock Platform.");

        compostInterval = configuration.get("Composter",
                "Composter Tick Rate",
            20,
            "This is how often the composter consumes organic items." + "(In seconds)");

        compostCost = configuration.get("Composter",
                "Composter Cost",
                25,
                "This is how many items need to be consumed to produce bone meal.");

        // get adds any missing entry with its default and marks the configuration changed, as on a
        // first run with no file, so an unchanged file is not rewritten.
        if(configuration.hasChanged())
            configuration.save();

    }

    @SubscribeEvent
    public void onConfigurationChangedEvent(ConfigChangedEvent.OnConfigChangedEvent event){

        // The comparison ignores case, and events for other mods are skipped; reloading reassigns
        // every Property field from the same Configuration object.
        if(event.modID.equalsIgnoreCase(GrowingUpCoreReference.MODID)){
            loadConfiguration();
        }
    }

}
