// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraft.world.biome;

public class BiomeGenBase {
    public static final BiomeGenBase field_76771_b = new BiomeGenBase(0, "Ocean");
    public static final BiomeGenBase field_76772_c = new BiomeGenBase(1, "Plains");
    public static final BiomeGenBase field_76769_d = new BiomeGenBase(2, "Desert");
    public static final BiomeGenBase field_76770_e = new BiomeGenBase(3, "Extreme Hills");
    public static final BiomeGenBase field_76767_f = new BiomeGenBase(4, "Forest");
    public static final BiomeGenBase field_76768_g = new BiomeGenBase(5, "Taiga");
    public static final BiomeGenBase field_76780_h = new BiomeGenBase(6, "Swampland");
    public static final BiomeGenBase field_76781_i = new BiomeGenBase(7, "River");
    public static final BiomeGenBase field_76778_j = new BiomeGenBase(8, "Hell");
    public static final BiomeGenBase field_76779_k = new BiomeGenBase(9, "Sky");
    public static final BiomeGenBase field_76774_n = new BiomeGenBase(12, "Ice Plains");
    public static final BiomeGenBase field_76787_r = new BiomeGenBase(16, "Beach");
    public static final BiomeGenBase field_76782_w = new BiomeGenBase(21, "Jungle");
    public static final BiomeGenBase field_150588_X = new BiomeGenBase(35, "Savanna");
    public static final BiomeGenBase field_150589_Z = new BiomeGenBase(37, "Mesa");

    public final int field_76756_M;
    public String field_76791_y;

    /**
     * Nothing is registered here; the game's constructor also stores the biome in its biome list
     * by id and sets default top and filler blocks.
     */
    protected BiomeGenBase(int id, String name) {
        field_76756_M = id;
        field_76791_y = name;
    }
}
