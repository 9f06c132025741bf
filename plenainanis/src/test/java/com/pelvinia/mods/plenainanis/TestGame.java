/*
 * Starts one shared game for the Plena Inanis tests and logs in one player, after writing a config
 * that sets the sieve interval to 12 so tests can tell it is read instead of the default. stack()
 * builds one-item vanilla stacks, and spawnedSince() fetches the single entity added to the
 * world's entity list since a recorded size.
 */
package com.pelvinia.mods.plenainanis;

import static org.junit.jupiter.api.Assertions.assertEquals;

import host.Game;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

/** One game per run, with Plena Inanis loaded and the sieve interval edited to 12 beforehand. */
public class TestGame {
    public static final int INTERVAL = 12;
    public static Game game;
    public static EntityPlayerMP player;

    public static synchronized Game get() throws Exception {
        if (game == null) {
            File cfg = new File("config/plenainanis.cfg");
            cfg.getParentFile().mkdirs();
            // Written before Game.start so that the mod's pre-init finds it.
            Files.write(cfg.toPath(), Arrays.asList("sieve {", "    I:\"Sieve Interval\"=" + INTERVAL, "}"), StandardCharsets.UTF_8);
            game = Game.start(new File("target/test-world"), PlenaInanis.class);
            player = game.login("Steve");
        }
        return game;
    }

    public static ItemStack stack(String name) {
        return new ItemStack(GameRegistry.findItem("minecraft", name));
    }

    /** The one entity spawned since the world held {@code before}. */
    public static EntityItem spawnedSince(int before) {
        // Exactly one new entity is required; it sits at index before, just past the old end of
        // the list.
        assertEquals(before + 1, game.world.field_72996_f.size());
        return (EntityItem) game.world.field_72996_f.get(before);
    }
}
