// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraft.client.renderer.texture;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

/** Binds a texture from assets/<domain>/<path> on the class path; a missing one is reported once. */
public class TextureManager {
    public ResourceLocation bound;
    private final Set<ResourceLocation> missing = new HashSet<ResourceLocation>();

    public void func_110577_a(ResourceLocation location) {
        bound = location;
        String path = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        if (Thread.currentThread().getContextClassLoader().getResource(path) == null && missing.add(location)) {
            System.err.println("[texture] Failed to load texture: " + location + " (using the missing texture)");
        }
    }
}
