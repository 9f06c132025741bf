/*
 * Runs ordered radiation scenarios for the player Ray in one shared game: the looping sound,
 * sickness growth and damage, the HUD icon, respawn, the two medicines, and keeping players apart.
 * Setup logs everyone else out and has Ray choose solo play once. Each test then sets Ray's height
 * through ray(), ticks the game and reads what was printed since the last read. Sickness and sound
 * state carry over between tests, so the @Order numbers matter, and later tests check changes from
 * whatever earlier ones left rather than from zero.
 */
package com.pelvinia.mods.growingupcore;

import static com.pelvinia.mods.growingupcore.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import host.Game;

import com.pelvinia.mods.growingupcore.Client.Renderers.GUI.GuiStartGrowing;
import com.pelvinia.mods.growingupcore.Common.ExtPropPlayer;
import com.pelvinia.mods.growingupcore.Common.Registrars.ItemRegistry;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;

/** One player on a platform, standing in Plains radiation. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class RadiationTest {
    /**
     * The exact line printed when the sound starts; count() matches it literally, so it must match
     * the printed format character for character.
     */
    static final String PLAY = "[sound] play growingupcore:gnargh volume 0.75 pitch 0.75";
    static Game game;

    /**
     * Runs once for the class: only() with no names logs every player out, then solo() logs Ray
     * in, clicks Play Solo and waits 280 ticks.
     */
    @BeforeAll
    static void onAPlatform() throws Exception {
        game = get();
        only();
        solo("Ray");
    }

    /**
     * Used at the start of each test: fetches Ray, sets the given y while passing Ray's other two
     * current coordinates, and drains printed() so assertions see only later output.
     */
    static EntityPlayerMP ray(double y) {
        EntityPlayerMP ray = game.player("Ray");
        ray.func_70634_a(ray.field_70165_t, y, ray.field_70161_v);
        printed();
        return ray;
    }

    /**
     * Quoting makes the brackets and dots plain text, and the -1 limit keeps trailing empty
     * pieces, so a match at the very end still counts: "aXbX" split on "X" gives [a, b, ""],
     * length 3, count 2.
     */
    static int count(String text, String part) { return text.split(java.util.regex.Pattern.quote(part), -1).length - 1; }

    @Test
    @Order(1)
    public void geigerSoundPlaysOnceStopsAfter220UpdatesAndOnRespawn() throws Exception {
        ray(40);
        game.tick(21);
        assertEquals(1, count(printed(), PLAY));
        // At 21 ticks the sound has started once; by 211 ticks there is still no new start and no
        // stop, and by 251 a stop comes before a fresh start, so the loop restarts between those
        // two points.
        game.tick(190);
        String quiet = printed();
        assertEquals(0, count(quiet, PLAY));
        assertFalse(quiet.contains("[sound] stop"));
        game.tick(40);
        String again = printed();
        assertTrue(again.indexOf("[sound] stop growingupcore:gnargh") < again.indexOf(PLAY));
        // Respawning must also print a stop for the same sound.
        game.respawn(game.player("Ray"));
        assertTrue(printed().contains("[sound] stop growingupcore:gnargh"));
    }

    @Test
    @Order(2)
    public void radiationFromBiomeAndHeightGrowsSicknessAndThenHurts() throws Exception {
        EntityPlayerMP ray = ray(40);
        ExtPropPlayer props = props(ray);
        int before = props.getRadiationSickness();
        game.tick(21);
        // The server props and the client player's props both read 125, so the level reaches the
        // client within the same 21 ticks.
        assertEquals(125, props.radiationLevel());
        assertEquals(125, ExtPropPlayer.get(game.mc.field_71439_g).radiationLevel());
        assertEquals(before + 125, props.getRadiationSickness());
        // While this capability flag is true, two more 21-tick periods add nothing to sickness.
        ray.field_71075_bZ.field_75098_d = true;
        game.tick(42);
        assertEquals(before + 125, props.getRadiationSickness());
        ray.field_71075_bZ.field_75098_d = false;
        while (props.getRadiationSickness() <= 350) game.tick(21);
        // The loop ends on the first period that takes sickness above 350; health is still full
        // then, and only the next period lowers it.
        assertEquals(20.0F, ray.func_110143_aJ());
        game.tick(21);
        assertTrue(ray.func_110143_aJ() < 20.0F);
    }

    @Test
    @Order(3)
    public void geigerHudDrawsTheCellOfTheLevelButNotOverTheStartScreen() throws Exception {
        ray(40);
        game.tick(21);
        assertTrue(game.render().contains("[image] growingupcore:textures/gui/geigerCounter.png cell 128,0 size 64x64 at 0,0"));
        game.mc.func_147108_a(new GuiStartGrowing());
        assertFalse(game.render().toString().contains("geigerCounter"));
        game.mc.func_147108_a(null);
    }

    @Test
    @Order(4)
    public void respawnKeepsStatsButClearsSickness() throws Exception {
        EntityPlayerMP ray = ray(40);
        game.tick(21);
        int id = props(ray).getPlatformID();
        // Respawn gives a new player object that keeps the platform id and the client's island
        // flag, resets sickness to 0 and stands at y 136.
        EntityPlayerMP fresh = game.respawn(ray);
        assertNotSame(ray, fresh);
        assertEquals(id, props(fresh).getPlatformID());
        assertEquals(0, props(fresh).getRadiationSickness());
        assertTrue(ExtPropPlayer.get(game.mc.field_71439_g).hasMadeIsland());
        assertEquals(136.0, fresh.field_70163_u);
    }

    @Test
    @Order(5)
    public void radAwayCuresOnceAndRadXProtectsUntilItRunsOut() throws Exception {
        EntityPlayerMP ray = ray(80);
        ExtPropPlayer props = props(ray);
        game.tick(21);
        int sickness = props.getRadiationSickness();
        ((ItemFood) ItemRegistry.radAwayItem).func_77654_b(new ItemStack(ItemRegistry.radAwayItem), game.world, ray);
        game.tick(21);
        // At y 80 a period adds 62 (see the end of this test); the period after RadAway instead
        // ends exactly 100 lower, and the effect is gone by then.
        assertEquals(sickness - 100, props.getRadiationSickness());
        assertFalse(ray.func_70644_a(ItemRegistry.radAway));
        ((ItemFood) ItemRegistry.radXItem).func_77654_b(new ItemStack(ItemRegistry.radXItem), game.world, ray);
        game.mc.func_147108_a(new GuiInventory(game.mc.field_71439_g));
        // The inventory screen draws active effects; Rad-X is the 18x18 cell at 18,0 of the
        // effects sheet.
        assertTrue(game.render().toString().contains("[image] growingupcore:textures/potions/MedEffects.png cell 18,0 size 18x18"));
        game.mc.func_147108_a(null);
        sickness = props.getRadiationSickness();
        game.tick(21);
        // With Rad-X active, one period gives a net change of 62 - 100 = -38.
        assertEquals(sickness + 62 - 100, props.getRadiationSickness());
        game.tick(1200);
        // After 1200 more ticks Rad-X has run out and a period adds the full 62 again.
        assertFalse(ray.func_70644_a(ItemRegistry.radX));
        sickness = props.getRadiationSickness();
        game.tick(21);
        assertEquals(sickness + 62, props.getRadiationSickness());
    }

    @Test
    @Order(6)
    public void eachPlayerHasItsOwnRadiationTimerProtectionAndSound() throws Exception {
        EntityPlayerMP ray = game.respawn(ray(40));
        ray(40);
        // A second client-side player is updated alongside Ray for 200 ticks; no stop may be
        // printed.
        EntityPlayer other = new EntityPlayer(game.clientWorld, "Other");
        for (int i = 0; i < 200; i++) {
            game.tick();
            other.func_70071_h_();
        }
        assertFalse(printed().contains("[sound] stop"), "other entities on the client shorten the sound");

        // Rae, a second solo player at y 40, still gains the full 125 while Ray has Rad-X and
        // another player logs in.
        EntityPlayerMP rae = solo("Rae");
        ((ItemFood) ItemRegistry.radXItem).func_77654_b(new ItemStack(ItemRegistry.radXItem), game.world, ray(40));
        rae.func_70634_a(rae.field_70165_t, 40, rae.field_70161_v);
        game.login("Newcomer");
        int sickness = props(rae).getRadiationSickness();
        game.tick(21);
        assertEquals(sickness + 125, props(rae).getRadiationSickness());
    }
}
