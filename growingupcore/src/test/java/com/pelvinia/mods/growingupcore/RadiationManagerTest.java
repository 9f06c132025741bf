/*
 * Checks the biome file that startup writes from the biome dictionary, and how RadiationManager
 * reads it back and looks it up. Each line gives a biome name, a pair count, and pairs of height
 * bound and level. A lookup returns the level of the first bound strictly above y when y is above
 * 0, and 0 once y reaches the last bound.
 */
package com.pelvinia.mods.growingupcore;

import static com.pelvinia.mods.growingupcore.Common.Managers.RadiationManager.grabCurrentBiomeData;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.List;

import com.pelvinia.mods.growingupcore.Common.Managers.RadiationManager;

import org.junit.jupiter.api.Test;

/** The biome file RadiationManager writes from the dictionary, how it reads it back and looks it up. */
public class RadiationManagerTest {
    static final File BIOMES = new File("config/Pelvinia/Biomes/Biomes.txt");

    @Test
    public void generatedLinesFollowTheBiomeTypes() throws Exception {
        TestGame.get();
        List<String> lines = Files.readAllLines(BIOMES.toPath());
        // The file starts with a header line, the numbers differ by biome, and no line is written
        // for Sky, Hell or Jungle.
        assertTrue(lines.get(0).startsWith("#Biome Name"));
        assertTrue(lines.contains("Ocean, 4: 18, 200, 28, 100, 37, 67, 56, 50;"));
        assertTrue(lines.contains("Taiga, 4: 15, 110, 24, 55, 31, 37, 47, 27;"));
        assertTrue(lines.contains("Desert, 4: 56, 300, 84, 150, 112, 100, 168, 75;"));
        assertFalse(lines.stream().anyMatch(l -> l.startsWith("Sky,") || l.startsWith("Hell,") || l.startsWith("Jungle,")));
    }

    @Test
    public void heightBandsOfAKnownBiome() throws Exception {
        TestGame.get();
        // For Plains (37, 250, 57, 125, 75, 83, 113, 62), y 0 gives 0 and y 1 to 36 give 250. y 37
        // already falls in the next band because each bound is exclusive, and from 113, the safe
        // height, the level is 0.
        int[] heights = {0, 1, 36, 37, 56, 57, 75, 112, 113};
        int[] levels = {0, 250, 250, 125, 125, 83, 62, 62, 0};
        for (int i = 0; i < heights.length; i++) assertEquals(levels[i], grabCurrentBiomeData("Plains", heights[i]), "y " + heights[i]);
        assertEquals(113, RadiationManager.returnBiomeSafeHeight("Plains"));
    }

    @Test
    public void unknownBiomeGetsFiftyBelowTheBuildHeight() throws Exception {
        TestGame.get();
        // An unlisted biome gives 50 up to y 124 and 0 from 125, and has no safe height, so -1 is
        // returned.
        assertEquals(50, grabCurrentBiomeData("Jungle", 124));
        assertEquals(0, grabCurrentBiomeData("Jungle", 125));
        assertEquals(-1, RadiationManager.returnBiomeSafeHeight("Jungle"));
    }

    @Test
    public void anEditedFileIsReadBack() throws Exception {
        TestGame.get();
        // A blank line and a Crater entry are appended to the shared file, and constructing a
        // RadiationManager reads it again. Crater then gives 500 below 10, 300 from 10 to 19 and 0
        // from 20, while Plains still answers as before.
        Files.write(BIOMES.toPath(), java.util.Arrays.asList("", "Crater, 2: 10, 500, 20, 300;"), StandardOpenOption.APPEND);
        new RadiationManager();
        assertEquals(500, grabCurrentBiomeData("Crater", 9));
        assertEquals(300, grabCurrentBiomeData("Crater", 10));
        assertEquals(0, grabCurrentBiomeData("Crater", 20));
        assertEquals(125, grabCurrentBiomeData("Plains", 40));
    }
}
