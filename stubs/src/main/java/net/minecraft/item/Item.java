// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraft.item;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;

public class Item {
    private String field_77774_bZ = "";
    protected String field_111218_cA;
    public CreativeTabs tab;

    public Item func_77655_b(String name) { field_77774_bZ = name; return this; }

    public String func_77658_a() { return "item." + field_77774_bZ; }

    public Item func_111206_d(String texture) { field_111218_cA = texture; return this; }

    public Item func_77637_a(CreativeTabs tab) { this.tab = tab; return this; }

    /** The item that places a block, or null. */
    public static Item func_150898_a(Block block) { return GameRegistry.itemForBlock(block); }

    public String toString() { return func_77658_a(); }
}
