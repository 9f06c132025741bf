/*
 * Follows players through the shared test game: the start screen, playing solo, forming and
 * joining a team, claiming chunks, resets, leaving, saving and chunk loading. TestGame helpers log
 * players in, open screens and run the team steps. Each test checks the stored player properties,
 * the registry of used ids and the blocks in the world. Time is moved forward with tick, in counts
 * from 20 to 480, before the checks on delayed effects such as resets and team moves.
 */
package com.pelvinia.mods.growingupcore;

import static com.pelvinia.mods.growingupcore.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import host.Game;

import com.pelvinia.mods.growingupcore.Client.Renderers.GUI.GuiStartGrowing;
import com.pelvinia.mods.growingupcore.Common.ExtPropPlayer;
import com.pelvinia.mods.growingupcore.Common.Managers.DataClasses.Data;
import com.pelvinia.mods.growingupcore.Common.Managers.WorldManager;
import com.pelvinia.mods.growingupcore.Common.Network.PacketHandler;
import com.pelvinia.mods.growingupcore.Common.Network.Packets.NewTeamPacket;
import com.pelvinia.mods.growingupcore.Common.WorldDataGrowingUp;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

/** A player's way from the start screen to a reset. */
public class PlayerTest {

    /**
     * Floors the coordinate to the block cell, so -0.5 gives -1; shifting the result right by 4
     * gives the chunk coordinate, so 37 gives 2 and -1 gives -1.
     */
    static int x(EntityPlayerMP p) { return (int) Math.floor(p.field_70165_t); }

    static int z(EntityPlayerMP p) { return (int) Math.floor(p.field_70161_v); }

    @Test
    public void newPlayerIsInvincibleAndGetsTheStartScreenEvery20Ticks() throws Exception {
        Game game = get();
        EntityPlayerMP player = only("Nova")[0];
        game.tick(20);
        // After 20 ticks a new player is invincible on both server and client, the damage call
        // returns false, and health stays at 20.
        assertTrue(props(player).isInvincible());
        assertTrue(ExtPropPlayer.get(game.mc.field_71439_g).isInvincible());
        assertFalse(player.func_70097_a(5.0F));
        assertEquals(20.0F, player.func_110143_aJ());
        assertTrue(game.mc.field_71462_r instanceof GuiStartGrowing);
        // The screen is closed here to show that the next 20 ticks open it again.
        game.mc.func_147108_a(null);
        game.tick(20);
        assertTrue(game.mc.field_71462_r instanceof GuiStartGrowing);
    }

    @Test
    public void playSoloBuildsTheSkyblockAndMovesThePlayerOntoIt() throws Exception {
        only();
        EntityPlayerMP player = solo("Sol");
        String chat = printed();
        // The countdown must appear in order, from 10... down to 1..., before Initialized..., and
        // the chat must end with Good Luck!.
        assertTrue(chat.indexOf("10...") < chat.indexOf("1...\n") && chat.indexOf("1...\n") < chat.indexOf("Initialized..."));
        assertTrue(chat.contains("Good Luck!"));
        ExtPropPlayer props = props(player);
        assertTrue(WorldDataGrowingUp.usedSoloIds.contains(props.getPlatformID()) && props.getPlatformID() > 0);
        // The player lands at y 136, and the three block checks below look at heights 129, 127 and
        // 126 in the player's own column.
        assertEquals(136.0, player.field_70163_u);
        World world = get().world;
        assertSame(Blocks.field_150349_c, world.func_147439_a(x(player), 129, z(player)));
        assertSame(Blocks.field_150346_d, world.func_147439_a(x(player), 127, z(player)));
        assertSame(Blocks.field_150357_h, world.func_147439_a(x(player), 126, z(player)));
        // The bed location is the player's floored column at the landing height of 136.
        assertEquals(x(player) + " 136 " + z(player), player.getBedLocation().toString());
        assertFalse(props.isInvincible());
        // hasMadeIsland is checked on the client player's properties, so the flag must have
        // reached the client.
        assertTrue(ExtPropPlayer.get(get().mc.field_71439_g).hasMadeIsland());
    }

    @Test
    public void teamIsCreatedJoinedWithItsPasswordAndRefusedWithAWrongOne() throws Exception {
        Game game = get();
        only("Lead");
        joinTeam();
        submitTeam("Crew", "secret1");
        EntityPlayerMP lead = game.player("Lead");
        assertTrue(props(lead).teamLeader() && WorldDataGrowingUp.get(game.world).doesTeamExist("Crew"));
        EntityPlayerMP mate = game.login("Mate");
        joinTeam();
        // A wrong password is refused with an error in chat, and the name box is drawn empty
        // again.
        submitTeam("Crew", "wrong12");
        assertTrue(printed().contains("AUTHENTICATION ERROR"));
        assertTrue(game.render().contains("[textbox]  at 287,110"));
        // A client without the team list (a dedicated server's) sends it as for a new team
        PacketHandler.INSTANCE.sendToServer(new NewTeamPacket(game.mc.field_71439_g, "Crew", "wrong12", 10));
        // Even when sent directly, the wrong password must not put the mate in the team.
        assertFalse(props(mate).hasTeam());
        submitTeam("Crew", "secret1");
        // The right password gives the mate the leader's platform id and team membership, but not
        // leadership.
        assertEquals(props(lead).getPlatformID(), props(mate).getPlatformID());
        assertTrue(props(lead).memberOfTeam("Mate") && props(mate).hasTeam() && !props(mate).teamLeader());
        // After 480 ticks the leader's chunk x must equal the team location's x divided by 16 and
        // rounded, and the mate must stand in the same column.
        game.tick(480);
        assertEquals(Math.round(GrowingUpCore.platformLocations.getTeam(props(lead).getPlatformID()).field_72450_a / 16), x(lead) >> 4);
        assertEquals(x(lead), x(mate));
        assertEquals(z(lead), z(mate));
    }

    @Test
    public void exitLeavesTheWorldForTheMainMenu() throws Exception {
        Game game = get();
        only("Exa");
        game.tick(20);
        click("Exit");
        // Clicking Exit shows the main menu, leaves the client without its world field, and
        // removes the server player.
        assertTrue(game.mc.field_71462_r instanceof GuiMainMenu);
        assertNull(game.mc.field_71441_e);
        assertNull(game.player("Exa"));
    }

    @Test
    public void placingBesideAClaimClaimsTheChunkForTheLeader() throws Exception {
        // team returns the leader at index 0 and the member at index 1.
        EntityPlayerMP[] crew = team("Boss", "Hand", "Claims");
        ExtPropPlayer boss = props(crew[0]);
        // cx and cz are the leader's chunk coordinates, and each placement targets the middle of a
        // chunk: with cx 5, (cx + 2) * 16 + 8 is 120.
        int cx = x(crew[0]) >> 4, cz = z(crew[0]) >> 4;
        place(crew[1], (cx + 2) * 16 + 8, cz * 16 + 8);
        // A member's placement two chunks along x is claimed for the leader, while one four chunks
        // along x is not.
        assertTrue(boss.hasChunkPair(cx + 2, cz));
        place(crew[1], (cx + 4) * 16 + 8, cz * 16 + 8);
        assertFalse(boss.hasChunkPair(cx + 4, cz));
        // The leader's own placement two chunks along z is claimed as well.
        place(crew[0], cx * 16 + 8, (cz + 2) * 16 + 8);
        assertTrue(boss.hasChunkPair(cx, cz + 2));
        get().logout("Boss");
        // With the leader logged out, a member's placement must run without throwing; nothing is
        // asserted about the claim.
        place(crew[1], (cx + 4) * 16 + 8, cz * 16 + 8);
    }

    /**
     * Gives the player the position x, 136, z, sets a block at 135 under it, and posts a placement
     * event naming that player.
     */
    static void place(EntityPlayerMP player, int x, int z) throws Exception {
        player.func_70634_a(x, 136, z);
        get().world.func_147449_b(x, 135, z, Blocks.field_150346_d);
        MinecraftForge.EVENT_BUS.post(new BlockEvent.PlaceEvent(x, 135, z, get().world, Blocks.field_150346_d, player));
    }

    @Test
    public void resetRegeneratesClaimsThenClearsStatsAndFreesTheId() throws Exception {
        Game game = get();
        only();
        EntityPlayerMP player = solo("Resa");
        int id = props(player).getPlatformID(), px = x(player), pz = z(player);
        // px >> 4 << 4 clears the low four bits, giving the chunk's corner column, so 37 gives 32
        // and -5 gives -16. The two blocks at 64 and 65 sit on the ground far below the platform,
        // and the reset must keep them.
        game.world.func_147449_b(px >> 4 << 4, 64, pz >> 4 << 4, Blocks.field_150346_d);
        game.world.func_147449_b(px >> 4 << 4, 65, pz >> 4 << 4, Blocks.field_150346_d);
        game.command(player, "/grup reset");
        // Right after the command, the bed is back at 0 64 0, the platform block at 129 is
        // replaced, and y 63 holds the regenerated surface.
        assertTrue(printed().contains("Player Reset Initialized.  Please wait..."));
        assertEquals("0 64 0", player.getBedLocation().toString());
        assertSame(Blocks.field_150350_a, game.world.func_147439_a(px, 129, pz));
        assertSame(Blocks.field_150349_c, game.world.func_147439_a(px, 63, pz));
        assertSame(Blocks.field_150346_d, game.world.func_147439_a(px >> 4 << 4, 65, pz >> 4 << 4), "built on the ground");
        // The rest comes after 240 ticks: the id is freed, the platform id drops to 0, the island
        // flag and chunk pairs are cleared, invincibility returns, and the player stands at y 64.
        game.tick(240);
        assertTrue(printed().contains("Player Reset Executed."));
        assertFalse(WorldDataGrowingUp.usedSoloIds.contains(id));
        ExtPropPlayer props = props(player);
        assertTrue(props.getPlatformID() == 0 && !props.hasMadeIsland() && props.isInvincible() && props.getChunkPairs().isEmpty());
        assertEquals(64.0, player.field_70163_u);
    }

    @Test
    public void leadersResetFreesTheTeamAndResetsItsMembers() throws Exception {
        Game game = get();
        EntityPlayerMP[] crew = team("Chief", "Crewman", "Gone");
        game.command(crew[0], "/grup reset");
        // After 480 ticks the leader's reset has freed the team name and left the member with no
        // team and no island.
        game.tick(480);
        assertFalse(WorldDataGrowingUp.get(game.world).doesTeamExist("Gone"));
        assertFalse(props(crew[1]).hasTeam());
        assertFalse(props(crew[1]).hasMadeIsland());
    }

    @Test
    public void resetReachesAPlayerWhoReconnectedAndSkipsAnOfflineMember() throws Exception {
        Game game = get();
        only();
        game.command(solo("Relog"), "/grup reset");
        // The player logs in again before the delay runs out, and the result is checked on the
        // player looked up by name afterwards.
        game.login("Relog");
        game.tick(240);
        assertFalse(props(game.player("Relog")).hasMadeIsland());

        EntityPlayerMP[] crew = team("Skipper", "Away", "Half");
        // With a member offline, the leader's reset must still start and complete for the leader.
        game.logout("Away");
        printed();
        game.command(crew[0], "/grup reset");
        assertTrue(printed().contains("Player Reset Initialized."));
        game.tick(240);
        assertFalse(props(crew[0]).hasMadeIsland());
    }

    @Test
    public void leavingResetsAMemberAndRefusesOthers() throws Exception {
        Game game = get();
        EntityPlayerMP[] crew = team("Capn", "Deckhand", "Leavers");
        // The leader cannot leave but the member can; once removed, the member's second leave is
        // refused with the leader's message.
        game.command(crew[0], "/grup team leave");
        assertTrue(printed().contains("You either do not belong to a team or are the leader."));
        game.command(crew[1], "/grup team leave");
        assertTrue(printed().contains("Removed from team"));
        game.tick(240);
        assertFalse(props(crew[1]).hasTeam());
        game.command(crew[1], "/grup team leave");
        assertTrue(printed().contains("You either do not belong to a team or are the leader."));
    }

    @Test
    public void registryAndPlayerStatsSurviveSavingAndLoading() throws Exception {
        Game game = get();
        only();
        EntityPlayerMP player = solo("Saver");
        int id = props(player).getPlatformID();
        game.save();
        game.logout("Saver");
        // After saving, the in-memory set of used ids is emptied. Building the world data from a
        // new World over the same save folder must load the id again.
        WorldDataGrowingUp.usedSoloIds.clear();
        assertNotNull(WorldDataGrowingUp.get(new World(false, game.world.saveDir)));
        assertTrue(WorldDataGrowingUp.usedSoloIds.contains(id));
        // Logging in again restores the platform id, the island and persistence flags, and five
        // chunk pairs from the save.
        ExtPropPlayer props = props(game.login("Saver"));
        assertEquals(id, props.getPlatformID());
        assertTrue(props.hasMadeIsland() && props.getPersistant());
        assertEquals(5, props.getChunkPairs().size());
    }

    @Test
    public void timedChunkLoadRunsOutAndPermanentOneStays() throws Exception {
        Game game = get();
        EntityPlayerMP player = only("Loader")[0];
        // The second identical Timed entry is not added again, so one remains. With a last
        // argument of 2 the entry is still there after 20 ticks and gone after 60 in all, while
        // -100 puts Kept in the permanent list instead.
        WorldManager.addChunkDataAndLoad(Data.createChunkData("Timed", player, 0, 0, 0, 2));
        WorldManager.addChunkDataAndLoad(Data.createChunkData("Timed", player, 0, 0, 0, 2));
        WorldManager.addChunkDataAndLoad(Data.createChunkData("Kept", player, 0, 0, 0, -100));
        assertEquals(1, WorldManager.chunkLoadData.stream().filter(c -> c.name.equals("Timed")).count());
        game.tick(20);
        assertTrue(WorldManager.chunkLoadData.stream().anyMatch(c -> c.name.equals("Timed")));
        game.tick(40);
        assertFalse(WorldManager.chunkLoadData.stream().anyMatch(c -> c.name.equals("Timed")));
        assertTrue(WorldManager.permanentChunkLoadData.stream().anyMatch(c -> c.name.equals("Kept")));
    }
}
