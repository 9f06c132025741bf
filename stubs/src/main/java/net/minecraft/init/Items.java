// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraft.init;

import net.minecraft.item.Item;

/** The vanilla items the mods' output tables name. */
public class Items {
    public static final Item field_151145_ak = new Item().func_77655_b("flint");
    public static final Item field_151014_N = new Item().func_77655_b("seeds");
    public static final Item field_151119_aD = new Item().func_77655_b("clay");
    public static final Item field_151103_aS = new Item().func_77655_b("bone");
    public static final Item field_151044_h = new Item().func_77655_b("coal");
    public static final Item field_151042_j = new Item().func_77655_b("ingotIron");
}
