/*
 * Entry point of the Plena Inanis mod. In pre-initialisation it keeps Forge's mod logger, loads
 * the config through ConfigurationHandler, reads the sieve and squasher output tables bundled in
 * the jar into the shared saveData, and registers the two machine tile entities under fixed names.
 * The logger must be set before the tables load, since a read failure is logged through it.
 */
package com.pelvinia.mods.plenainanis;

import com.pelvinia.mods.plenainanis.common.helpers.OutputSaveData;
import com.pelvinia.mods.plenainanis.common.tileentitites.TilePlenaSieve;
import com.pelvinia.mods.plenainanis.common.tileentitites.TilePlenaSquasher;
import com.pelvinia.mods.plenainanis.config.ConfigurationHandler;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import org.apache.logging.log4j.Logger;

@Mod(modid = PlenaInanis.MODID, name = "Plena Inanis", version = "1.7.10-0.1", dependencies = "required-after:Forge@[10.13.4.1558,)", acceptedMinecraftVersions = "[1.7.10,)")
public class PlenaInanis
{
	public static final String MODID = "plenainanis";

	@Mod.Instance(value = PlenaInanis.MODID)
	public static PlenaInanis instance;

	public static Logger logger;
	public static OutputSaveData saveData;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		logger = event.getModLog();

		ConfigurationHandler.init(event.getSuggestedConfigurationFile());

		// The sieve and squasher outputs ship with the mod.
		saveData = new OutputSaveData();
		saveData.load("/assets/plenainanis/outputs.txt");

		// These names are what the tiles write into their saved NBT as "id".
		GameRegistry.registerTileEntity(TilePlenaSieve.class, "tilePlenaSieve");
		GameRegistry.registerTileEntity(TilePlenaSquasher.class, "tilePlenaSquasher");
	}
}
