// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.biome.BiomeGenBase;

/** The vanilla biomes under their usual types, of the types the mods name. */
public class BiomeDictionary {
    public enum Type { HOT, COLD, SPARSE, DENSE, WET, DRY, SAVANNA, CONIFEROUS, JUNGLE, SPOOKY, DEAD, LUSH, NETHER, END, MUSHROOM, MAGICAL,
        OCEAN, RIVER, WATER, MESA, FOREST, PLAINS, MOUNTAIN, HILLS, SWAMP, SANDY, SNOWY, WASTELAND, BEACH }

    private static final Map<Type, List<BiomeGenBase>> byType = new EnumMap<Type, List<BiomeGenBase>>(Type.class);

    static {
        // Files only these fifteen vanilla biomes, under a few types each; Forge files every
        // vanilla biome, most under more types.
        registerBiomeType(BiomeGenBase.field_76771_b, Type.OCEAN);
        registerBiomeType(BiomeGenBase.field_76772_c, Type.PLAINS);
        registerBiomeType(BiomeGenBase.field_76769_d, Type.HOT, Type.SANDY);
        registerBiomeType(BiomeGenBase.field_76770_e, Type.MOUNTAIN, Type.HILLS);
        registerBiomeType(BiomeGenBase.field_76767_f, Type.FOREST);
        registerBiomeType(BiomeGenBase.field_76768_g, Type.COLD, Type.FOREST);
        registerBiomeType(BiomeGenBase.field_76780_h, Type.SWAMP);
        registerBiomeType(BiomeGenBase.field_76781_i, Type.RIVER);
        registerBiomeType(BiomeGenBase.field_76778_j, Type.HOT);
        registerBiomeType(BiomeGenBase.field_76779_k, Type.COLD);
        registerBiomeType(BiomeGenBase.field_76774_n, Type.COLD, Type.SNOWY, Type.WASTELAND);
        registerBiomeType(BiomeGenBase.field_76787_r, Type.BEACH);
        registerBiomeType(BiomeGenBase.field_76782_w, Type.HOT);
        registerBiomeType(BiomeGenBase.field_150588_X, Type.HOT, Type.PLAINS);
        registerBiomeType(BiomeGenBase.field_150589_Z, Type.MESA, Type.SANDY);
    }

    public static boolean registerBiomeType(BiomeGenBase biome, Type... types) {
        for (Type type : types) {
            if (!byType.containsKey(type)) byType.put(type, new ArrayList<BiomeGenBase>());
            byType.get(type).add(biome);
        }
        // Always returns true; Forge returns false for a biome missing from the biome array.
        return true;
    }

    public static BiomeGenBase[] getBiomesForType(Type type) {
        List<BiomeGenBase> list = byType.get(type);
        return list == null ? new BiomeGenBase[0] : list.toArray(new BiomeGenBase[0]);
    }
}
