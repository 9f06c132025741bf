// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;

public class Block {
    public final Material field_149764_J;
    protected String field_149770_b = "";
    protected String field_149768_d;
    protected float field_149782_v;
    public CreativeTabs tab;

    public Block(Material material) { field_149764_J = material; }

    public Block func_149647_a(CreativeTabs tab) { this.tab = tab; return this; }

    public Block func_149663_c(String name) { field_149770_b = name; return this; }

    public Block func_149658_d(String texture) { field_149768_d = texture; return this; }

    /**
     * Sets hardness only, while vanilla also raises blast resistance to at least five times
     * hardness.
     */
    public Block func_149711_c(float hardness) { field_149782_v = hardness; return this; }

    public String func_149739_a() { return "tile." + field_149770_b; }

    public String toString() { return func_149739_a(); }
}
