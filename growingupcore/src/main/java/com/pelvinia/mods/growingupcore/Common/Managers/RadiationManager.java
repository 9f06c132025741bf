/*
 * Builds per-biome radiation tables that map a y coordinate to a radiation value. On construction
 * it collects biome names from Forge's BiomeDictionary by type. If no table file exists, it writes
 * a default one for every categorised name. It then parses the file into two static lists that
 * share indices: allBiomes holds the names and allBiomeData holds the height/radiation bands. The
 * static lookups returnBiomeSafeHeight and grabCurrentBiomeData read those lists by name, so until
 * a RadiationManager is built they give their unknown-biome results.
 */
package com.pelvinia.mods.growingupcore.Common.Managers;

import com.pelvinia.mods.growingupcore.Common.Helpers.FileParser;
import com.pelvinia.mods.growingupcore.Config.ConfigurationHandler;
import com.pelvinia.mods.growingupcore.GrowingUpCore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.BiomeDictionary;

public class RadiationManager {

	
	/**
	 * Arrays returned by BiomeDictionary for each type; they are read only inside init, to fill
	 * the name lists below.
	 */
	BiomeGenBase[] coldGenBiomes;
	BiomeGenBase[] hotGenBiomes;
	BiomeGenBase[] mesaGenBiomes;
	BiomeGenBase[] forestGenBiomes;
	BiomeGenBase[] plainsGenBiomes;
	BiomeGenBase[] mountainGenBiomes;
	BiomeGenBase[] hillsGenBiomes;
	BiomeGenBase[] swampGenBiomes;
	BiomeGenBase[] wastelandGenBiomes;
	BiomeGenBase[] beachGenBiomes;
	BiomeGenBase[] snowyGenBiomes;
	BiomeGenBase[] sandyGenBiomes;
	BiomeGenBase[] oceanGenBiomes;
	BiomeGenBase[] riverGenBiomes;
		
	/**
	 * Static, so names from every init call add up here; cold names equal to "Sky" and hot names
	 * equal to "Hell" are left out. Cold and hot only scale the values of other categories: they
	 * are never added to allBiomes, so a biome that is only cold or only hot gets no table line.
	 */
	static List<String> coldBiomes = new ArrayList<String>();
	static List<String> hotBiomes = new ArrayList<String>();
	/**
	 * Before loading, this holds one entry per biome per category it is in, so a biome in several
	 * categories appears several times. loadBiomeFile replaces it with the names read from the
	 * file, index-aligned with allBiomeData.
	 */
	public static List<String> allBiomes = new ArrayList<String>();
	
	
	List<String> mesaBiomes = new ArrayList<String>();
	List<String> forestBiomes = new ArrayList<String>();
	List<String> plainsBiomes = new ArrayList<String>();
	List<String> mountainBiomes = new ArrayList<String>();
	List<String> hillsBiomes = new ArrayList<String>();
	List<String> swampBiomes = new ArrayList<String>();
	List<String> wastelandBiomes = new ArrayList<String>();
	List<String> beachBiomes = new ArrayList<String>();
	List<String> snowyBiomes = new ArrayList<String>();
	List<String> sandyBiomes = new ArrayList<String>();
	List<String> oceanBiomes = new ArrayList<String>();
	List<String> riverBiomes = new ArrayList<String>();
	
	/**
	 * Entry i holds the bands for allBiomes entry i; the lookups depend on that alignment.
	 */
	public static List<BiomeData> allBiomeData = new ArrayList<BiomeData>();
	
	private static final String BIOME_FILE_NAME = "config/Pelvinia/Biomes/Biomes.txt";
	private static final int DEFAULT_RADIATION_LEVEL = 100;
	private static final float DEFAULT_COLD_RAD_MODIFIER = 0.5f;
	private static final float DEFAULT_HOT_RAD_MODIFIER = 1.5f;
	
	/**
	 * Matches the four height/radiation pairs the generator writes on each line.
	 */
	private static final int DEFAULT_HEIGHT_LEVELS = 4;
	private static final int DEFAULT_HEIGHT = 75;
	private static final float DEFAULT_RAD_MODIFIER = 1.0f;
	private static final float DEFAULT_COLD_HEIGHT_MODIFIER = 0.5f;
	private static final float DEFAULT_HOT_HEIGHT_MODIFIER = 1.5f;
	
	
	public RadiationManager() {
		init();
	}
		
	public void init() {
		coldGenBiomes = BiomeDictionary.getBiomesForType(BiomeDictionary.Type.COLD);
		hotGenBiomes = BiomeDictionary.getBiomesForType(BiomeDictionary.Type.HOT);
		mesaGenBiomes = BiomeDictionary.getBiomesForType(BiomeDictionary.Type.MESA);
		forestGenBiomes = BiomeDictionary.getBiomesForType(BiomeDictionary.Type.FOREST);
		plainsGenBiomes = BiomeDictionary.getBiomesForType(BiomeDictionary.Type.PLAINS);
		mountainGenBiomes = BiomeDictionary.getBiomesForType(BiomeDictionary.Type.MOUNTAIN);
		hillsGenBiomes = BiomeDictionary.getBiomesForType(BiomeDictionary.Type.HILLS);
		swampGenBiomes = BiomeDictionary.getBiomesForType(BiomeDictionary.Type.SWAMP);
		wastelandGenBiomes = BiomeDictionary.getBiomesForType(BiomeDictionary.Type.WASTELAND);
		beachGenBiomes = BiomeDictionary.getBiomesForType(BiomeDictionary.Type.BEACH);
		snowyGenBiomes = BiomeDictionary.getBiomesForType(BiomeDictionary.Type.SNOWY);
		sandyGenBiomes = BiomeDictionary.getBiomesForType(BiomeDictionary.Type.SANDY);
		oceanGenBiomes = BiomeDictionary.getBiomesForType(BiomeDictionary.Type.OCEAN);
		riverGenBiomes = BiomeDictionary.getBiomesForType(BiomeDictionary.Type.RIVER);
		
		
		
		
		GrowingUpCore.logger.debug("Adding Cold Biomes to List");
		
		for (int i = 0; i<coldGenBiomes.length;i++) {
			
			if (!coldGenBiomes[i].field_76791_y.equals("Sky")) {
				coldBiomes.add(coldBiomes.size(),coldGenBiomes[i].field_76791_y);
			}
		}
		
		GrowingUpCore.logger.debug("Adding Hot biomes to List");
		
		for (int i = 0; i<hotGenBiomes.length;i++) {
			if (!hotGenBiomes[i].field_76791_y.equals("Hell")) {
				hotBiomes.add(hotBiomes.size(),hotGenBiomes[i].field_76791_y);
			}
		}
		
		// Categories are appended to allBiomes in this fixed order, which is also the line order
		// of a generated file.
		for (int i =0; i<mesaGenBiomes.length;i++) {
			mesaBiomes.add(i,mesaGenBiomes[i].field_76791_y);
			allBiomes.add(allBiomes.size(), mesaGenBiomes[i].field_76791_y);
		}
		
		for (int i =0; i<forestGenBiomes.length;i++) {
			forestBiomes.add(i,forestGenBiomes[i].field_76791_y);
			allBiomes.add(allBiomes.size(), forestGenBiomes[i].field_76791_y);
		}
		
		for (int i =0; i<plainsGenBiomes.length;i++) {
			plainsBiomes.add(i,plainsGenBiomes[i].field_76791_y);
			allBiomes.add(allBiomes.size(), plainsGenBiomes[i].field_76791_y);
		}
		
		for (int i =0; i<mountainGenBiomes.length;i++) {
			mountainBiomes.add(i,mountainGenBiomes[i].field_76791_y);
			allBiomes.add(allBiomes.size(), mountainGenBiomes[i].field_76791_y);
		}
		
		for (int i =0; i<hillsGenBiomes.length;i++) {
			hillsBiomes.add(i,hillsGenBiomes[i].field_76791_y);
			allBiomes.add(allBiomes.size(), hillsGenBiomes[i].field_76791_y);
		}
		
		for (int i =0; i<swampGenBiomes.length;i++) {
			swampBiomes.add(i,swampGenBiomes[i].field_76791_y);
			allBiomes.add(allBiomes.size(), swampGenBiomes[i].field_76791_y);
		}		
		
		for (int i =0; i<wastelandGenBiomes.length;i++) {
			wastelandBiomes.add(i,wastelandGenBiomes[i].field_76791_y);
			allBiomes.add(allBiomes.size(), wastelandGenBiomes[i].field_76791_y);
		}	
		
		for (int i =0; i<beachGenBiomes.length;i++) {
			beachBiomes.add(i,beachGenBiomes[i].field_76791_y);
			allBiomes.add(allBiomes.size(), beachGenBiomes[i].field_76791_y);
		}	
		
		for (int i =0; i<sandyGenBiomes.length;i++) {
			sandyBiomes.add(i,sandyGenBiomes[i].field_76791_y);
			allBiomes.add(allBiomes.size(), sandyGenBiomes[i].field_76791_y);
		}	
		
		for (int i =0; i<snowyGenBiomes.length;i++) {
			snowyBiomes.add(i,snowyGenBiomes[i].field_76791_y);
			allBiomes.add(allBiomes.size(), snowyGenBiomes[i].field_76791_y);
		}	
		
		for (int i =0; i<oceanGenBiomes.length;i++) {
			oceanBiomes.add(i,oceanGenBiomes[i].field_76791_y);
			allBiomes.add(allBiomes.size(), oceanGenBiomes[i].field_76791_y);
		}	
		
		for (int i =0; i<riverGenBiomes.length;i++) {
			riverBiomes.add(i,riverGenBiomes[i].field_76791_y);
			allBiomes.add(allBiomes.size(), riverGenBiomes[i].field_76791_y);
		}	
		

		//If not found, generate a generalized Biome File from all the known biomes, then load it into memory
		if (!FileParser.exists(BIOME_FILE_NAME)) {
			
			// Generation only writes the file. loadBiomeFile must follow it because it fills
			// allBiomeData and turns allBiomes back into plain names.
			generateExistingBiomeFile();
			loadBiomeFile();
		}else {
			
			loadBiomeFile();	
		}
					
	}
	
	/**
	 * Returns the last height value, the upper bound of the top band (113 for the generated plains
	 * line traced below), or -1 for an unknown name. indexOf means a duplicated name resolves to
	 * its first line.
	 */
	public static int returnBiomeSafeHeight(String biome) {
		if (allBiomes.contains(biome)) {
			int currIndex = allBiomes.indexOf(biome);
			BiomeData tmpData = allBiomeData.get(currIndex);
			return tmpData.heightValues[tmpData.heightValues.length-1];
		}else {
			return -1;
		}
	}
	
	/**
	 * Each height value is the exclusive upper bound of the band whose radiation sits beside it.
	 * With heights [37,57,75,113] and rads [250,125,83,62], y=10 gives 250 and y=40 falls in
	 * [37,57), giving 125. y=100 gives 62, while y<=0 or y>=113 falls through to 0. This assumes
	 * the heights ascend.
	 */
	public static int grabCurrentBiomeData(String biome, int y) {
		if (allBiomes.contains(biome)) {
			int currIndex = allBiomes.indexOf(biome);
			BiomeData tmpData = allBiomeData.get(currIndex);
			if (y > 0 && y < tmpData.heightValues[0]) {
				return tmpData.radValues[0];
			}
			for (int i = 0; i < (tmpData.numLevels-1); i++) {
				if (y >= tmpData.heightValues[i] && y < tmpData.heightValues[i+1]) {
					return tmpData.radValues[i+1];
				}
			}
		}else {
			// Unknown names get a flat 50 below buildHeight minus 5, and 0 above it.
			if (y < (ConfigurationHandler.buildHeight.getInt()-5)) {
			
				return 50;
			}
		}
		return 0;
	}
		
	/**
	 * For each allBiomes entry, picks a base radiation and height from its first matching category
	 * and scales them for cold and hot. It then overwrites the entry with its full file line and
	 * writes a header plus all lines.
	 */
	private void generateExistingBiomeFile() {
		 
		int radMod=0;
		int heightMod=0;
		
		List<String> tmp = new ArrayList<String>();
		tmp.add(0, "#Biome Name, Total Height Levels: Height, Radiation Exposure (per second)...(repeat for each level)");
		for (int i = 0; i < allBiomes.size(); i++) {
		
			//determine the base radiation and height for the biome type
			if (oceanBiomes.contains(allBiomes.get(i)) || swampBiomes.contains(allBiomes.get(i)) || riverBiomes.contains(allBiomes.get(i))) {
				// Branch order settles biomes with several categories: ocean, swamp or river wins,
				// then plains, forest, mesa, hills, mountain, wasteland and beach. Plains gives
				// 125 and 75, forest 110 and 63.
				radMod = DEFAULT_RADIATION_LEVEL;
				heightMod = 37;
			}else if (plainsBiomes.contains(allBiomes.get(i))) {
				radMod = (int)(DEFAULT_RADIATION_LEVEL*1.25f);
				heightMod = 75;
			}else if (forestBiomes.contains(allBiomes.get(i))) {
				radMod = (int)(DEFAULT_RADIATION_LEVEL*1.1f);
				heightMod = ((int)(DEFAULT_RADIATION_LEVEL*0.63f));
			}else if (mesaBiomes.contains(allBiomes.get(i))) {
				radMod = (int)(DEFAULT_RADIATION_LEVEL*1.75f);
				heightMod = ((int)(DEFAULT_RADIATION_LEVEL*0.93f));
			}else if(hillsBiomes.contains(allBiomes.get(i))) {
				radMod = (int)(DEFAULT_RADIATION_LEVEL*1.6f);
				heightMod = ((int)(DEFAULT_RADIATION_LEVEL*1.12f));
			}else if(mountainBiomes.contains(allBiomes.get(i))) {
				radMod = (int)(DEFAULT_RADIATION_LEVEL*2.20f);
				heightMod = ((int)(DEFAULT_RADIATION_LEVEL*1.31f));
			}else if(wastelandBiomes.contains(allBiomes.get(i))) {
				radMod = (int)(DEFAULT_RADIATION_LEVEL*1.8f);
				heightMod = ((int)(DEFAULT_RADIATION_LEVEL*0.86f));
			}else if(beachBiomes.contains(allBiomes.get(i))) {
				radMod = (int)(DEFAULT_RADIATION_LEVEL*1.04f);
				heightMod = ((int)(DEFAULT_RADIATION_LEVEL*0.67f));
			}else {
				radMod = DEFAULT_RADIATION_LEVEL;
				heightMod = DEFAULT_HEIGHT;
			}
			
			// Compound assignment on an int truncates, as in radMod = (int)(radMod*0.5f), so a
			// cold forest becomes 55 and 31. A biome that is both cold and hot gets both factors.
			if (coldBiomes.contains(allBiomes.get(i))) {
				radMod *= DEFAULT_COLD_RAD_MODIFIER;
				heightMod *= DEFAULT_COLD_HEIGHT_MODIFIER;
			}
			if (hotBiomes.contains(allBiomes.get(i))) {
				radMod *= DEFAULT_HOT_RAD_MODIFIER;
				heightMod *= DEFAULT_HOT_HEIGHT_MODIFIER;
			}
			//Append the height levels and radiation values to the biome name
			allBiomes.set(i, allBiomes.get(i)+", "+DEFAULT_HEIGHT_LEVELS+": "+(Math.round(heightMod/2))+", "+(Math.round(radMod*2))
					+", "+(Math.round(heightMod - heightMod/4))+", "+(Math.round(radMod))+", "+(Math.round(heightMod))+", "+(Math.round(radMod/1.5f))+", "+(Math.round(heightMod*1.5f))+", "+(Math.round(radMod/2))+";");
			
			// The entry now holds the whole line: the name, 4, then the pairs h/2:rad*2,
			// h-h/4:rad, h:rad/1.5 and h*1.5:rad/2, using integer division for h/2, h/4 and rad/2.
			// A plains biome (h 75, rad 125) gives "name, 4: 37, 250, 57, 125, 75, 83, 113, 62;".
			tmp.add(tmp.size(), allBiomes.get(i));
		}	
		
		// Writes the header followed by one line per allBiomes entry, duplicates included.
		FileParser.writeFile(BIOME_FILE_NAME, tmp);
    			
	}
	
	private void loadBiomeFile() {
		List<String> tmp = FileParser.readFile(BIOME_FILE_NAME);
		GrowingUpCore.logger.info("Normal Biome Info Loaded");
		String testString;
		String tmpString;
		
		List<String> tmpBiomes = new ArrayList<String>();
		
		for (int i = 0; i < tmp.size(); i++) {
			// Blank lines and lines starting with '#' are skipped, which covers the header written
			// by generateExistingBiomeFile.
			testString = tmp.get(i).trim().isEmpty() ? "#" : tmp.get(i).substring(0, 1);
			if (!testString.equals("#")) {
				tmpString = tmp.get(i);
				
				// The name is the text before the first comma. The level count is read from two
				// characters after that comma up to ':', so exactly one space must follow the
				// comma; any other text makes Integer.parseInt throw.
				tmpBiomes.add(tmpBiomes.size(), tmpString.substring(0, tmpString.indexOf(",")));
				GrowingUpCore.logger.debug("Name: "+tmpString.substring(0, tmpString.indexOf(",")));
				BiomeData tmpBiomeData = new BiomeData();
				tmpBiomeData.numLevels = Integer.parseInt(tmpString.substring(tmpString.indexOf(",")+2, tmpString.indexOf(":")));
				GrowingUpCore.logger.debug("Levels: "+tmpBiomeData.numLevels);
				String parseData = tmpString.substring(tmpString.indexOf(":")+1, tmpString.length());
				
				
				// Removing whitespace and ';' leaves "37,250,57,125,75,83,113,62" for the plains
				// line.
				parseData = parseData.replaceAll("\\s+", "");
				parseData = parseData.replaceAll(";", "");
				
				GrowingUpCore.logger.debug(parseData);
				
				tmpBiomeData.heightValues = new int[tmpBiomeData.numLevels];
				tmpBiomeData.radValues = new int[tmpBiomeData.numLevels];
				// Each pass takes a height, then a radiation. The last value has no comma, so the
				// whole remainder is parsed; indexOf then returns -1, leaving parseData unchanged,
				// and the loop ends when j reaches numLevels. The break stops early when a
				// trailing comma empties the string.
				for (int j = 0; j<tmpBiomeData.numLevels; j++) {
					tmpBiomeData.heightValues[j] = Integer.parseInt(parseData.substring(0, parseData.indexOf(",")));
					parseData = parseData.substring(parseData.indexOf(",")+1, parseData.length());
					
					GrowingUpCore.logger.debug(parseData);
					if (parseData.contains(",")) {
						tmpBiomeData.radValues[j] = Integer.parseInt(parseData.substring(0, parseData.indexOf(",")));
					}else {
						tmpBiomeData.radValues[j] = Integer.parseInt(parseData.substring(0, parseData.length()));
					}
					parseData =  parseData.substring(parseData.indexOf(",")+1, parseData.length());
					
					GrowingUpCore.logger.debug(parseData);
					if (parseData.length() == 0) {
						break;
					}
				}
				System.out.println(Arrays.toString(tmpBiomeData.heightValues));
				// Inserting at tmpBiomes.size()-1 puts the data at the same index as the name just
				// added.
				allBiomeData.add(tmpBiomes.size()-1, tmpBiomeData);
				
			}			
		}
		// Swaps the full generated lines, or the old category names, for exactly the names read,
		// so indices match allBiomeData.
		allBiomes = tmpBiomes;
	
	}
	
	/**
	 * One biome's bands: heightValues and radValues are parallel arrays of length numLevels.
	 */
	static class BiomeData{
		int numLevels = 0;
		int[] heightValues;
		int[] radValues;
	}
	
}
