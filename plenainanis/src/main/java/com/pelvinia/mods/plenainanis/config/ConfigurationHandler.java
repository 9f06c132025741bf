/*
 * Loads the Plena Inanis Forge configuration once and keeps the sieve interval property, which
 * defaults to 20 progress steps; the file is written back only when loading changed it.
 */
package com.pelvinia.mods.plenainanis.config;

import java.io.File;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;

public class ConfigurationHandler {
    public static Configuration configuration;

    public static Property sieveInterval;

    public static void init(File configFile){

        // Only the first call creates and loads the configuration.
        if(configuration == null){

            configuration = new Configuration(configFile);
            loadConfiguration();

        }
    }

    private static void loadConfiguration(){
        sieveInterval = configuration.get("Sieve",
            "Sieve Interval",
            20,
            "How many progress steps the sieve takes to finish one item.");

        // Saving only on change leaves an existing file untouched when every entry was already
        // present.
        if(configuration.hasChanged())
            configuration.save();
    }
}
