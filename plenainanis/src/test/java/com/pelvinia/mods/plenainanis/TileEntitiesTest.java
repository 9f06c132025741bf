/*
 * Exercises the two Plena Inanis machines in the shared world: pre-init results, the sieve and
 * squasher progress cycles and their drops, NBT and packet round trips, custom names, the
 * usable-by-player distance, and the one-item slot rules. Each test places its machine at its own
 * x along y 64 so that tiles and drops from different tests do not mix. spawnedSince() compares
 * the world's entity count before and after a step to find the single drop. Progress is driven by
 * calling setProgress step by step up to the sieve's interval of 12 or the squasher's 15.
 */
package com.pelvinia.mods.plenainanis;

import static com.pelvinia.mods.plenainanis.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.pelvinia.mods.plenainanis.common.helpers.InfoHelper;
import com.pelvinia.mods.plenainanis.common.helpers.OutputData;
import com.pelvinia.mods.plenainanis.common.tileentitites.TilePlenaSieve;
import com.pelvinia.mods.plenainanis.common.tileentitites.TilePlenaSquasher;
import com.pelvinia.mods.plenainanis.config.ConfigurationHandler;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

class TileEntitiesTest {
    @BeforeAll
    static void start() throws Exception {
        TestGame.get();
    }

    static String name(ItemStack stack) {
        return InfoHelper.getFullNameForItemStack(stack);
    }

    /**
     * Places a new sieve at (x, 64, 0) so that it has a world to drop into.
     */
    static TilePlenaSieve sieveAt(int x) {
        TilePlenaSieve sieve = new TilePlenaSieve();
        game.world.func_147455_a(x, 64, 0, sieve);
        return sieve;
    }

    @Test
    void preInitReadsConfigLoadsTablesAndRegistersTiles() {
        assertEquals(INTERVAL, ConfigurationHandler.sieveInterval.getInt());
        // Table keys carry the damage value, as in "minecraft:gravel:0"; the bundled file has
        // three gravel outputs.
        assertEquals(3, PlenaInanis.saveData.getSieveOutputs("minecraft:gravel:0").size());
        OutputData clay = PlenaInanis.saveData.getSieveOutput("minecraft:sand:0", "minecraft:clay_ball:0");
        assertArrayEquals(new int[] {30, 1, 3}, new int[] {clay.weight, clay.minOutput, clay.maxOutput});
        assertNotNull(PlenaInanis.saveData.getSquasherOutput("minecraft:bone:0", "minecraft:dirt:0"));
        // Dirt has no squasher line, so the getter gives null.
        assertNull(PlenaInanis.saveData.getSquasherOutputs("minecraft:dirt:0"));

        NBTTagCompound nbt = new NBTTagCompound();
        new TilePlenaSieve().func_145841_b(nbt);
        // Saving writes the name the tile was registered under, and loading that compound creates
        // the matching class.
        assertEquals("tilePlenaSieve", nbt.func_74779_i("id"));
        nbt = new NBTTagCompound();
        new TilePlenaSquasher().func_145841_b(nbt);
        assertTrue(TileEntity.func_145827_c(nbt) instanceof TilePlenaSquasher);
        // An anonymous subclass was never registered, so saving it throws.
        assertThrows(RuntimeException.class, () -> new TilePlenaSieve() {}.func_145841_b(new NBTTagCompound()));
    }

    @Test
    void sieveDropsAWeightedOutputAtTheInterval() {
        TilePlenaSieve sieve = sieveAt(10);
        sieve.func_70299_a(0, stack("gravel"));
        int before = game.world.field_72996_f.size();
        // Steps 1 to 11 leave the gravel in place; only reaching 12 empties the slot, resets
        // progress to 0 and drops one output.
        for (int p = 1; p < INTERVAL; p++) sieve.setProgress(p);
        assertNotNull(sieve.func_70301_a(0));
        sieve.setProgress(INTERVAL);

        assertNull(sieve.func_70301_a(0));
        assertEquals(0, sieve.getProgress());
        EntityItem drop = spawnedSince(before);
        ItemStack out = drop.func_92059_d();
        // Rebuilds the dropped item's key as name plus damage, finds its gravel row, and checks
        // the count lies within that row's minOutput and maxOutput.
        OutputData data = PlenaInanis.saveData.getSieveOutput("minecraft:gravel:0", name(out) + ":" + out.func_77960_j());
        assertNotNull(data, "not a gravel output: " + out);
        assertTrue(out.field_77994_a >= data.minOutput && out.field_77994_a <= data.maxOutput, "count of " + out);
        // The drop appears at x 10, y 64.5, z 0, half a block above the sieve's y.
        assertArrayEquals(new double[] {10, 64.5, 0}, new double[] {drop.field_70165_t, drop.field_70163_u, drop.field_70161_v});
    }

    @Test
    void squasherDropsItsOutputAt15AndPopsItsItemWhenRemoved() {
        TilePlenaSquasher squasher = new TilePlenaSquasher();
        game.world.func_147455_a(20, 64, 0, squasher);
        squasher.setProgress(7, player);
        // Progress set on an empty squasher is not kept.
        assertEquals(0, squasher.getProgress(), "progress while empty");

        squasher.func_70299_a(0, stack("cobblestone"));
        for (int p = 1; p < 15; p++) squasher.setProgress(p, player);
        int before = game.world.field_72996_f.size();
        squasher.setProgress(15, player);
        assertNull(squasher.func_70301_a(0));
        assertEquals(0, squasher.getProgress());
        ItemStack out = spawnedSince(before).func_92059_d();
        // Cobblestone gives exactly one gravel with damage 0.
        assertEquals("minecraft:gravel:0x1", name(out) + ":" + out.func_77960_j() + "x" + out.field_77994_a);

        squasher.func_70299_a(0, stack("bone"));
        // Removing the block empties the slot and spawns the held bone, the second entity since
        // before, with 0.25 in field_70181_x.
        squasher.removeBlock(player);
        assertNull(squasher.func_70301_a(0));
        EntityItem popped = spawnedSince(before + 1);
        assertEquals("minecraft:bone", name(popped.func_92059_d()));
        assertEquals(0.25, popped.field_70181_x);
    }

    @Test
    void anItemWithoutOutputsStaysInTheSlotAtTheEndOfACycle() {
        TilePlenaSieve sieve = sieveAt(70);
        sieve.func_70299_a(0, stack("cobblestone"));
        for (int p = 1; p <= INTERVAL; p++) sieve.setProgress(p);
        // An item with no table row survives a full cycle in either machine, and the squasher
        // still resets its progress to 0.
        assertEquals("minecraft:cobblestone", name(sieve.func_70301_a(0)));

        TilePlenaSquasher squasher = new TilePlenaSquasher();
        game.world.func_147455_a(80, 64, 0, squasher);
        squasher.func_70299_a(0, stack("dirt"));
        for (int p = 1; p <= 15; p++) squasher.setProgress(p, player);
        assertEquals("minecraft:dirt", name(squasher.func_70301_a(0)));
        assertEquals(0, squasher.getProgress());
    }

    @Test
    void stateSurvivesSaveAndPacketAndNameAndUsabilityRules() {
        TilePlenaSieve sieve = sieveAt(30);
        sieve.setDirection(3);
        sieve.setProgress(5);
        sieve.setCustomName("Old Sieve");
        sieve.func_70299_a(0, stack("sand"));
        NBTTagCompound nbt = new NBTTagCompound();
        sieve.func_145841_b(nbt);
        TilePlenaSieve loaded = new TilePlenaSieve();
        loaded.func_145839_a(nbt);
        // Direction, progress, custom name and slot item all come back from the saved NBT.
        assertEquals("3 5 Old Sieve minecraft:sand", loaded.getDirection() + " " + loaded.getProgress() + " "
                + loaded.func_145825_b() + " " + name(loaded.func_70301_a(0)));

        TilePlenaSquasher squasher = new TilePlenaSquasher();
        game.world.func_147455_a(40, 64, 0, squasher);
        squasher.setDirection(2);
        squasher.func_70299_a(0, stack("bone"));
        squasher.setProgress(9, player);
        squasher.setCustomName("Crusher");
        TilePlenaSquasher client = new TilePlenaSquasher();
        // The update packet carries the same four values to a fresh tile; a null first argument is
        // enough here.
        client.onDataPacket(null, (S35PacketUpdateTileEntity) squasher.func_145844_m());
        assertEquals("2 9 Crusher minecraft:bone", client.getDirection() + " " + client.getProgress() + " "
                + client.func_145825_b() + " " + name(client.func_70301_a(0)));

        sieve.setCustomName("");
        squasher.setCustomName("");
        // An empty custom name falls back to the container's translation key.
        assertEquals("container.sieve", sieve.func_145825_b());
        assertEquals("container.squasher", squasher.func_145825_b());

        player.func_70107_b(38, 64, 0);
        // The sieve is at x 30: from (38, 64, 0) the squared distance is 64 and allowed, with z 1
        // it is 65 and refused; the squasher refuses the player even at its own coordinates.
        assertTrue(sieve.func_70300_a(player), "8 blocks away");
        player.func_70107_b(38, 64, 1);
        assertFalse(sieve.func_70300_a(player), "distance squared 65");
        player.func_70107_b(40, 64, 0);
        assertFalse(squasher.func_70300_a(player));
    }

    @Test
    void slotHoldsOneItemAndIgnoresBadSlots() {
        TilePlenaSieve sieve = sieveAt(50);
        ItemStack five = new ItemStack(stack("gravel").func_77973_b(), 5, 0);
        sieve.func_70299_a(0, five);
        sieve.func_70299_a(-1, stack("sand"));
        sieve.func_70299_a(1, stack("sand"));
        // Setting a stack of five keeps the same object but cuts it to one; slots -1 and 1 are
        // ignored and read back as null.
        assertSame(five, sieve.func_70301_a(0));
        assertEquals(1, five.field_77994_a);
        assertNull(sieve.func_70301_a(1));
    }

    @Test
    void decrStackSizeSplitsPartOrConsumesAll() {
        TilePlenaSieve sieve = sieveAt(60);
        sieve.func_70299_a(0, stack("dirt"));
        ItemStack held = sieve.func_70301_a(0);
        held.field_77994_a = 3;
        // Taking 2 of 3 returns a new stack of 2 and leaves the held object with 1.
        ItemStack part = sieve.func_70298_a(0, 2);
        assertEquals("minecraft:dirt x2", name(part) + " x" + part.field_77994_a);
        assertSame(held, sieve.func_70301_a(0));
        assertEquals(1, held.field_77994_a);

        held.field_77994_a = 2;
        int before = game.world.field_72996_f.size();
        // Taking the whole stack returns null, empties the slot, and drops one of dirt's sieve
        // outputs into the world.
        assertNull(sieve.func_70298_a(0, 2));
        assertNull(sieve.func_70301_a(0));
        ItemStack out = spawnedSince(before).func_92059_d();
        assertNotNull(PlenaInanis.saveData.getSieveOutput("minecraft:dirt:0", name(out) + ":" + out.func_77960_j()));
    }
}
