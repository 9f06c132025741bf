// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

/**
 * Only location, volume and pitch can be read here; the host's class also exposes position, repeat
 * and attenuation.
 */
public abstract class PositionedSound implements ISound {
    protected final ResourceLocation field_147664_a;
    protected float field_147662_b = 1.0F;
    protected float field_147663_c = 1.0F;
    protected float field_147660_d, field_147661_e, field_147658_f;
    protected boolean field_147659_g;
    protected int field_147665_h;
    protected ISound.AttenuationType field_147666_i = ISound.AttenuationType.LINEAR;

    protected PositionedSound(ResourceLocation location) { field_147664_a = location; }

    public ResourceLocation func_147650_b() { return field_147664_a; }

    public float func_147653_e() { return field_147662_b; }

    public float func_147655_f() { return field_147663_c; }
}
