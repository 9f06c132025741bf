// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;

/** The player's inventory, with the active effects listed beside it, each drawing its icon. */
public class GuiInventory extends GuiScreen {
    private final EntityPlayer player;

    public GuiInventory(EntityPlayer player) { this.player = player; }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146276_q_();
        int x = (field_146294_l - 176) / 2 - 124, y = (field_146295_m - 166) / 2;
        for (PotionEffect effect : player.func_70651_bq()) {
            Potion potion = Potion.field_76425_a[effect.func_76456_a()];
            if (potion.func_76400_d()) {
                field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("textures/gui/container/inventory.png"));
                func_73729_b(x + 6, y + 7, 0, 198, 18, 18);
            }
            potion.renderInventoryEffect(x, y, effect, field_146297_k);
            field_146289_q.func_78261_a(effect.toString(), x + 28, y + 6, 16777215);
            y += 33;
        }
    }
}
