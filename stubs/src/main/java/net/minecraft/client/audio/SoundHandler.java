// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraft.client.audio;

public class SoundHandler {
    private final SoundManager sndManager = new SoundManager();

    public void func_147682_a(ISound sound) { sndManager.playSound(sound); }

    public void func_147683_b(ISound sound) { sndManager.stopSound(sound); }
}
