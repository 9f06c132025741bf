// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraft.util;

public class ResourceLocation {
    private final String domain;
    private final String path;

    public ResourceLocation(String location) {
        int colon = location.indexOf(':');
        domain = colon < 0 ? "minecraft" : location.substring(0, colon);
        path = colon < 0 ? location : location.substring(colon + 1);
    }

    public String func_110624_b() { return domain; }

    public String func_110623_a() { return path; }

    public String toString() { return domain + ":" + path; }

    public boolean equals(Object o) { return o instanceof ResourceLocation && o.toString().equals(toString()); }

    public int hashCode() { return toString().hashCode(); }
}
