// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraft.potion;

public class PotionEffect {
    private final int id;
    private int duration;
    private final int amplifier;
    private final boolean ambient;

    public PotionEffect(int id, int duration, int amplifier, boolean ambient) {
        this.id = id;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
    }

    public int func_76456_a() { return id; }

    public int func_76459_b() { return duration; }

    public int func_76458_c() { return amplifier; }

    public boolean func_82720_e() { return ambient; }

    /** One living update: the duration counts down and stops at 0. */
    public void countDown() { if (duration > 0) duration--; }

    public String toString() { return "effect " + id + " x " + (amplifier + 1) + ", duration: " + duration; }
}
