// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraft.client.gui;

public class GuiMainMenu extends GuiScreen {
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146276_q_();
        field_146289_q.func_78261_a("Minecraft 1.7.10 - main menu", 2, 2, 16777215);
    }
}
