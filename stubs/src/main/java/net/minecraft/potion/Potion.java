// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraft.potion;

import net.minecraft.client.Minecraft;

public class Potion {
    public static final Potion[] field_76425_a = new Potion[32];
    public final int field_76415_H;
    private final boolean isBad;
    private final int liquidColor;
    private int statusIconIndex = -1;

    protected Potion(int id, boolean isBad, int liquidColor) {
        this.field_76415_H = id;
        this.isBad = isBad;
        this.liquidColor = liquidColor;
        field_76425_a[id] = this;
    }

    protected Potion func_76399_b(int x, int y) {
        statusIconIndex = x + y * 8;
        return this;
    }

    public boolean func_76400_d() { return statusIconIndex >= 0; }

    /** Forge: a potion draws its own icon here. */
    public void renderInventoryEffect(int x, int y, PotionEffect effect, Minecraft mc) {}
}
