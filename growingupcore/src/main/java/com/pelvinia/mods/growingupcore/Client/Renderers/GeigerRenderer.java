/*
 * Draws a geiger counter icon near the top-left of the in-game overlay, picking one 64-pixel cell
 * of a texture sheet from the player's radiation level. renderGeigerEvent calls
 * renderGeigerCounter after the EXPERIENCE overlay element, and nothing is drawn while
 * GuiStartGrowing is the open screen or there is no client player.
 */
package com.pelvinia.mods.growingupcore.Client.Renderers;

import com.pelvinia.mods.growingupcore.Client.Renderers.GUI.GuiStartGrowing;
import com.pelvinia.mods.growingupcore.Common.ExtPropPlayer;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import org.lwjgl.opengl.GL11;

public class GeigerRenderer extends Gui
{

    /**
     * Static, so all instances share them and they keep their value between frames; if
     * extPropPlayer is null or the level is negative, the previous cell is drawn again, starting
     * from (0,0).
     */
    private static int iconIndexX = 0;
    private static int iconIndexY = 0;
    private int iconSize = 64;

    private ResourceLocation barOverlayLocation = new ResourceLocation("growingupcore:textures/gui/geigerCounter.png");

    @SideOnly(Side.CLIENT)
    public void renderGeigerCounter()
    {

        if(!(Minecraft.func_71410_x().field_71462_r instanceof GuiStartGrowing)) {
            EntityPlayer player = Minecraft.func_71410_x().field_71439_g;

            if (player != null) {
                ExtPropPlayer extPropPlayer = ExtPropPlayer.get(player);
                // Push and pop both sit inside the null check, so each pushed matrix is popped.
                GL11.glPushMatrix();
                GL11.glEnable(GL11.GL_BLEND);
                GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
                GL11.glTranslated(10, 10, 0);

                // Levels map to cells as 0 to (0,0), 1 to 100 to (1,0), 101 to 200 to (2,0), 201
                // to 300 to (3,0), 301 to 400 to (0,1), 401 to 500 to (1,1), and 501 and up to
                // (2,1); the sheet therefore needs four columns by two rows of 64-pixel cells.
                if(extPropPlayer != null) {

                    // Pick the icon cell in the texture sheet for the current radiation level
                    if (extPropPlayer.radiationLevel() == 0) {
                        iconIndexX = 0;
                        iconIndexY = 0;
                    } else if (extPropPlayer.radiationLevel() >= 1 && extPropPlayer.radiationLevel() <= 100) {
                        iconIndexX = 1;
                        iconIndexY = 0;
                    } else if (extPropPlayer.radiationLevel() >= 101 && extPropPlayer.radiationLevel() <= 200) {
                        iconIndexX = 2;
                        iconIndexY = 0;
                    } else if (extPropPlayer.radiationLevel() >= 201 && extPropPlayer.radiationLevel() <= 300) {
                        iconIndexX = 3;
                        iconIndexY = 0;
                    } else if (extPropPlayer.radiationLevel() >= 301 && extPropPlayer.radiationLevel() <= 400) {
                        iconIndexX = 0;
                        iconIndexY = 1;
                    } else if (extPropPlayer.radiationLevel() >= 401 && extPropPlayer.radiationLevel() <= 500) {
                        iconIndexX = 1;
                        iconIndexY = 1;
                    } else if (extPropPlayer.radiationLevel() >= 501) {
                        iconIndexX = 2;
                        iconIndexY = 1;
                    }

                }

                Minecraft.func_71410_x().field_71446_o.func_110577_a(barOverlayLocation);
                // The source offset is the index times 64; a level of 250 picks (3,0) and reads u
                // 192, v 0, and a level of 600 picks (2,1) and reads u 128, v 64, drawn at the
                // translated origin (10,10).
                func_73729_b(0, 0, iconIndexX * iconSize, iconIndexY * iconSize, iconSize, iconSize);
                GL11.glPopMatrix();
            }
        }
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void renderGeigerEvent(RenderGameOverlayEvent.Post event) {
        // Filtering on one element type makes the icon draw once per overlay pass rather than
        // after every element.
        if (event.type == RenderGameOverlayEvent.ElementType.EXPERIENCE){

            renderGeigerCounter();
        }
    }

}
