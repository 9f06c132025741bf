// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class Gui {
    /** A cell of the bound texture. */
    public void func_73729_b(int x, int y, int u, int v, int width, int height) {
        Minecraft.func_71410_x().frame.add("[image] " + Minecraft.func_71410_x().field_71446_o.bound + " cell " + u + "," + v
                + " size " + width + "x" + height + " at " + x + "," + y);
    }
}
