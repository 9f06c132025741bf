// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraftforge.common.config;

public class Property {
    private String value;
    final String comment;
    private boolean changed;

    Property(String value, String comment) {
        this.value = value;
        this.comment = comment;
    }

    public int getInt() {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getString() { return value; }

    public void set(int v) {
        if (!String.valueOf(v).equals(value)) changed = true;
        value = String.valueOf(v);
    }

    boolean takeChanged() {
        boolean c = changed;
        changed = false;
        return c;
    }
}
