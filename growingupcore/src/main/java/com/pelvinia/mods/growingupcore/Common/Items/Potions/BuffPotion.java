/*
 * Potion type that draws its inventory icon from the mod's MedEffects sheet. func_76399_b stores a
 * grid column and row, func_76400_d reports false, and renderInventoryEffect binds the sheet and
 * copies the 18-pixel cell at the stored indexes. If func_76399_b never runs, both indexes stay 0
 * and the top-left cell is drawn.
 */
package com.pelvinia.mods.growingupcore.Common.Items.Potions;

import com.pelvinia.mods.growingupcore.Config.GrowingUpCoreReference;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;

public class BuffPotion extends Potion {

    private static final ResourceLocation resourceLocation = new ResourceLocation(GrowingUpCoreReference.MODID.toLowerCase() + ":textures/potions/MedEffects.png");
    private int iconIndexX;
    private int iconIndexY;
    private int iconSize = 18;
    IIconRegister register;

    public BuffPotion(int id, boolean badEffect, int liquidColor) {
        super(id,badEffect,liquidColor);
    }

    @Override
    public Potion func_76399_b(int xIndex, int yIndex) {
        // Returns this so the call can be chained after construction.
        iconIndexX = xIndex;
        iconIndexY = yIndex;

        return this;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public boolean func_76400_d() {
        return false;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void renderInventoryEffect(int x, int y, PotionEffect effect, Minecraft mc){
        Minecraft.func_71410_x().field_71446_o.func_110577_a(resourceLocation);

        // Column and row indexes are scaled by iconSize, so column 2 starts at pixel 36. The icon
        // is drawn 18 x 18, offset 8 from the slot corner.
        mc.field_71462_r.func_73729_b(x + 8, y + 8, iconIndexX * iconSize, iconIndexY * iconSize, iconSize, iconSize);
    }
}
