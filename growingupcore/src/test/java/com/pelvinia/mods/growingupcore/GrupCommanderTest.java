/*
 * Checks that /grup reset is refused with a message when it comes from a team member rather than
 * the leader. After 240 ticks the member's platform id must still be 3, which shows that no reset
 * was queued.
 */
package com.pelvinia.mods.growingupcore;

import static com.pelvinia.mods.growingupcore.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.EntityPlayerMP;

/** /grup refuses a team member's reset. */
public class GrupCommanderTest {

    @Test
    public void memberMayNotResetAndNothingIsQueued() throws Exception {
        EntityPlayerMP member = only("Minion")[0];
        props(member).setTeam(true);
        props(member).setPlatformID(3);
        get().command(member, "/grup reset");
        assertTrue(printed().contains("You are not team leader"));
        get().tick(240);
        assertEquals(3, props(member).getPlatformID());
    }
}
