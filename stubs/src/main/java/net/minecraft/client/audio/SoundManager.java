// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraft.client.audio;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** The sounds playing, by id; a sound plays until it is stopped. */
public class SoundManager {
    private final Map<String, ISound> playingSounds = new ConcurrentHashMap<String, ISound>();

    public void playSound(ISound sound) {
        playingSounds.put(UUID.randomUUID().toString(), sound);
        System.out.println("[sound] play " + sound.func_147650_b() + " volume " + sound.func_147653_e() + " pitch " + sound.func_147655_f());
    }

    public void stopSound(ISound sound) {
        if (playingSounds.values().remove(sound)) System.out.println("[sound] stop " + sound.func_147650_b());
    }
}
