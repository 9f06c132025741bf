/*
 * Builds two static maps from index to spawn position on a grid whose adjacent points are distance
 * (500) blocks apart in x and z. Index 0 of each map is the origin at the height passed to the
 * constructor, and every other point takes its y from getHeight. Because the maps are static, each
 * new Locations replaces the maps that getSolo and getTeam read for every instance.
 */
package com.pelvinia.mods.growingupcore.Common.Helpers;

import com.pelvinia.mods.growingupcore.Config.ConfigurationHandler;

import java.util.HashMap;

import net.minecraft.util.Vec3;

/**
 * A class used to define all of the starting locations for players
 */
public class Locations {

    private static HashMap<Integer, Vec3> soloLocations;
    private static HashMap<Integer, Vec3> teamLocations;

    private int distance = 500;

    private int soloIndex = 0, teamIndex = 0;

    public Locations(int heightValue) {
        setupSoloLocations(heightValue);
        setupTeamLocations(heightValue);
    }

    /**
     * Sets up a 10x10 grid, excluding points on the 0 row and 0 column
     */
    public void setupSoloLocations(int heightValue) {
        soloLocations = new HashMap<Integer, Vec3>(81);
        int yMultiplier = -4;

        soloLocations.put(0, Vec3.func_72443_a(0D, heightValue, 0D));

        soloIndex = 1;
        // Offsets run from -4 to 5 on each axis, with 9 nonzero values per axis, giving 81 points
        // at indices 1 to 81 and leaving soloIndex at 82. The y offset feeds z, so index 1 is
        // (-2000, y, -2000) and index 81 is (2500, y, 2500).
        for(int i = 0; i < 10; i++) {
            int xMultiplier = -4;
            for(int j = 0; j < 10; j++){
                if(xMultiplier != 0 && yMultiplier != 0) {
                    soloLocations.put(soloIndex, Vec3.func_72443_a(
                            xMultiplier * distance, getHeight(), yMultiplier * distance
                    ));
                    soloIndex++;
                }
                xMultiplier++;
            }
            yMultiplier++;
        }
    }

    /**
     * Loop through a 11x11 grid again, this time excluding nonperimeter points
     */
    public void setupTeamLocations(int heightValue) {
        teamLocations = new HashMap<Integer, Vec3>(37);
        int yMultiplier = -5;

        teamLocations.put(0, Vec3.func_72443_a(0D, heightValue, 0D));

        teamIndex = 1;
        for(int i = 0; i < 11; i++) {
            int xMultiplier = -5;
            for(int j = 0; j < 11; j++){
                // Offsets run from -5 to 5 and keep only points with an axis at ±5. That is 121
                // minus the 81 inner points, leaving 40 at indices 1 to 40, starting at (-2500, y,
                // -2500).
                if(xMultiplier <= -5 || yMultiplier <= -5 || xMultiplier >= 5 || yMultiplier >= 5) {
                    teamLocations.put(teamIndex, Vec3.func_72443_a(
                            xMultiplier * distance, getHeight(), yMultiplier * distance
                    ));
                    teamIndex++;
                }
                xMultiplier++;
            }
            yMultiplier++;
        }
    }

    public static int getHeight(){
        int newHeight;
        newHeight = ConfigurationHandler.buildHeight.getInt();
        // Ten below the configured build height, floored at 110: 256 gives 246, and 100 gives 110.
        newHeight = newHeight - 10;
        if(newHeight < 110)
            newHeight = 110;
        return newHeight;
    }

    public Vec3 getSolo(int index) {
        return soloLocations.get(index);
    }

    public Vec3 getTeam(int index) {
        return teamLocations.get(index);
    }

}
