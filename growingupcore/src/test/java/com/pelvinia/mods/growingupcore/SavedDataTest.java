/*
 * Checks the world-saved platform id registry and a player's stats. The first test assigns a solo
 * id (1 to 80) and a team id (1 to 36), looks the team up by name, password and leader, saves to
 * NBT, removes both ids and loads the NBT into a new instance to see them return. It then fills
 * every id from 0 to 80 and 0 to 36 so both assign calls must give -1 in time, and restores the
 * sets afterwards. The used-id sets are static and shared by every instance and test, which is why
 * the test removes what it adds.
 */
package com.pelvinia.mods.growingupcore;

import static org.junit.jupiter.api.Assertions.*;

import com.pelvinia.mods.growingupcore.Common.ExtPropPlayer;
import com.pelvinia.mods.growingupcore.Common.WorldDataGrowingUp;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;

/** The platform id registry and a player's stats, and their NBT. */
public class SavedDataTest {

    @Test
    public void idsAreFreeOnesAndTeamsAreFoundByNameAndPassword() throws Exception {
        WorldDataGrowingUp data = WorldDataGrowingUp.get(TestGame.get().world);
        int solo = data.assignSoloId();
        assertTrue(solo > 0 && solo < 81 && WorldDataGrowingUp.usedSoloIds.contains(solo));
        // The new id appears exactly once in the used list.
        assertEquals(1, WorldDataGrowingUp.usedSoloIds.stream().filter(i -> i == solo).count());
        int team = data.assignTeamId("Owls", "hoot99", "Olive");
        assertTrue(team > 0 && team < 37);
        assertTrue(data.doesTeamExist("Owls"));
        assertFalse(data.doesTeamExist("Larks"));
        assertTrue(data.doesPassMatch("Owls", "hoot99"));
        assertFalse(data.doesPassMatch("Owls", "hoot98"));
        assertEquals(team, data.getTeamIdByName("Owls"));
        assertEquals(-1, data.getTeamIdByName("Larks"));
        assertEquals("Olive", data.getTeamLeaderByID(team));

        NBTTagCompound nbt = new NBTTagCompound();
        data.func_76187_b(nbt);
        data.removeTeamId(team);
        data.removeSoloId(solo);
        assertFalse(data.doesTeamExist("Owls"));
        // Loading into a fresh instance refills the shared static sets, which is why the check
        // reads through the old instance data.
        new WorldDataGrowingUp("growingupcore").func_76184_a(nbt);
        assertTrue(data.doesPassMatch("Owls", "hoot99") && WorldDataGrowingUp.usedSoloIds.contains(solo));
        data.removeTeamId(team);
        data.removeSoloId(solo);

        // Snapshots the sets before filling them, so retainAll below drops the filler ids and
        // keeps whatever was registered before.
        java.util.List<Integer> solos = new java.util.ArrayList<Integer>(WorldDataGrowingUp.usedSoloIds);
        java.util.List<Integer> teams = new java.util.ArrayList<Integer>(WorldDataGrowingUp.usedTeamIds);
        for (int i = 0; i < 81; i++) if (!WorldDataGrowingUp.usedSoloIds.contains(i)) WorldDataGrowingUp.usedSoloIds.add(i);
        for (int i = 0; i < 37; i++) if (!WorldDataGrowingUp.usedTeamIds.contains(i)) WorldDataGrowingUp.usedTeamIds.add(i);
        // The timeout fails the test instead of hanging if a search for a free id never ends.
        assertTimeoutPreemptively(java.time.Duration.ofSeconds(5), () -> {
            assertEquals(-1, data.assignSoloId());
            assertEquals(-1, data.assignTeamId("Full", "house1", "Fay"));
        });
        WorldDataGrowingUp.usedSoloIds.retainAll(solos);
        WorldDataGrowingUp.usedTeamIds.retainAll(teams);
    }

    @Test
    public void playerStatsWithClaimsAndMembersSurviveTheirNbt() throws Exception {
        // only() logs everyone else out and returns the newly logged-in player.
        EntityPlayerMP player = TestGame.only("Nbt")[0];
        ExtPropPlayer props = ExtPropPlayer.get(player);
        props.setPlatformID(7);
        props.teamLeader(true);
        props.setRadiationSickness(42);
        props.addChunkPair(3, -4);
        props.addChunkPair(4, -4);
        props.addTeamMember("Pip");
        NBTTagCompound nbt = new NBTTagCompound();
        props.saveNBTData(nbt);
        // A new props object for the same player, after loading the saved compound, must match the
        // original on id, leader flag, sickness, both chunk pairs and member.
        ExtPropPlayer copy = new ExtPropPlayer(player);
        copy.loadNBTData(nbt);
        assertEquals(7, copy.getPlatformID());
        assertTrue(copy.teamLeader());
        assertEquals(42, copy.getRadiationSickness());
        assertEquals(props.getChunkPairs(), copy.getChunkPairs());
        assertTrue(copy.memberOfTeam("Pip"));
    }
}
