/*
 * Checks the platform locations. Solo slots 1 to 81 lie on a grid that never touches either axis,
 * and team slots 1 to 40 lie on the border at plus or minus 2500. Slot 0 is at the given spawn
 * height, and ids past the last slot return null. Platform height is ten below the build height,
 * never under 110.
 */
package com.pelvinia.mods.growingupcore;

import static org.junit.jupiter.api.Assertions.*;

import com.pelvinia.mods.growingupcore.Common.Helpers.Locations;
import com.pelvinia.mods.growingupcore.Config.ConfigurationHandler;

import org.junit.jupiter.api.Test;

import net.minecraft.util.Vec3;

/** The solo grid and the team ring of platform locations. */
public class LocationsTest {

    @Test
    public void soloGridSkipsTheAxesAndTeamRingIsTheBorder() throws Exception {
        TestGame.get();
        Locations locations = new Locations(64);
        // Slot 0 uses the constructor's 64, while the other slots sit at 120, that is 130 minus
        // 10.
        assertEquals("(0.0, 64.0, 0.0)", locations.getSolo(0).toString());
        assertEquals("(-2000.0, 120.0, -2000.0)", locations.getSolo(1).toString());
        assertEquals("(500.0, 120.0, -2000.0)", locations.getSolo(5).toString());
        assertEquals("(2500.0, 120.0, 2500.0)", locations.getSolo(81).toString());
        assertNull(locations.getSolo(82));
        for (int i = 1; i <= 81; i++) assertTrue(locations.getSolo(i).field_72450_a != 0 && locations.getSolo(i).field_72449_c != 0);
        assertEquals("(-2500.0, 120.0, -2500.0)", locations.getTeam(1).toString());
        assertNull(locations.getTeam(41));
        for (int i = 1; i <= 40; i++) {
            Vec3 v = locations.getTeam(i);
            assertTrue(Math.abs(v.field_72450_a) == 2500 || Math.abs(v.field_72449_c) == 2500);
        }
    }

    @Test
    public void heightIsTenBelowTheBuildHeightButAtLeast110() throws Exception {
        TestGame.get();
        try {
            // 100 minus 10 gives 90, which is raised to the floor of 110, while 256 minus 10 gives
            // 246, which is kept.
            ConfigurationHandler.buildHeight.set(100);
            assertEquals(110, Locations.getHeight());
            ConfigurationHandler.buildHeight.set(256);
            assertEquals(246, Locations.getHeight());
        } finally {
            ConfigurationHandler.buildHeight.set(130);
        }
    }
}
