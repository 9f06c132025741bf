// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class FontRenderer {
    public int func_78261_a(String text, int x, int y, int color) {
        Minecraft.func_71410_x().frame.add("[text] " + text + " at " + x + "," + y);
        return x + func_78256_a(text);
    }

    /** Six pixels a character, formatting codes left out. */
    public int func_78256_a(String text) { return text.replaceAll("\u00a7.", "").length() * 6; }
}
