// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiTextField extends Gui {
    private final int x, y, width, height;
    private String text = "";
    private boolean focused;
    private boolean visible = true;

    public GuiTextField(FontRenderer font, int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void func_146194_f() {
        if (visible) Minecraft.func_71410_x().frame.add("[textbox] " + text + " at " + x + "," + y + (focused ? " (focused)" : ""));
    }

    public String func_146179_b() { return text; }

    public void func_146180_a(String text) { this.text = text.length() > 32 ? text.substring(0, 32) : text; }

    public void func_146189_e(boolean visible) { this.visible = visible; }

    public void func_146195_b(boolean focused) { this.focused = focused; }

    public boolean func_146206_l() { return focused; }

    /** When focused: backspace (key 14) removes the last character, a printable one is added. */
    public boolean func_146201_a(char c, int key) {
        // There is no cursor, so edits act only at the end; the host's field also handles delete,
        // arrows, copy and paste.
        if (!focused) return false;
        if (key == 14) {
            if (!text.isEmpty()) text = text.substring(0, text.length() - 1);
        } else if (c >= ' ' && c != 127 && c != '\u00a7') {
            func_146180_a(text + c);
        } else {
            return false;
        }
        return true;
    }

    public void func_146192_a(int mouseX, int mouseY, int button) {
        func_146195_b(mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height);
    }
}
