// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.Mod;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.World;

/** Tickets that keep chunks loaded; a mod must first register its callback. */
public class ForgeChunkManager {
    public enum Type { NORMAL, ENTITY }

    public interface LoadingCallback {
        void ticketsLoaded(List<Ticket> tickets, World world);
    }

    private static final Map<String, LoadingCallback> callbacks = new HashMap<String, LoadingCallback>();

    public static void setForcedChunkLoadingCallback(Object mod, LoadingCallback callback) {
        callbacks.put(mod.getClass().getAnnotation(Mod.class).modid(), callback);
    }

    public static Ticket requestTicket(Object mod, World world, Type type) {
        String modId = mod.getClass().getAnnotation(Mod.class).modid();
        if (!callbacks.containsKey(modId)) {
            System.err.println("The mod " + modId + " has not registered a LoadingCallback. No tickets for it.");
            return null;
        }
        return new Ticket(world);
    }

    /**
     * Sets no limit on a ticket's chunks and fires no event; Forge drops the oldest chunk past the
     * ticket's cap and posts an event.
     */
    public static void forceChunk(Ticket ticket, ChunkCoordIntPair chunk) {
        ticket.world.func_72938_d(chunk.field_77276_a << 4, chunk.field_77275_b << 4);
        ticket.chunks.add(chunk);
    }

    public static void unforceChunk(Ticket ticket, ChunkCoordIntPair chunk) {
        ticket.chunks.removeIf(c -> c.field_77276_a == chunk.field_77276_a && c.field_77275_b == chunk.field_77275_b);
    }

    public static class Ticket {
        final World world;
        final List<ChunkCoordIntPair> chunks = new ArrayList<ChunkCoordIntPair>();
        private final NBTTagCompound modData = new NBTTagCompound();

        Ticket(World world) { this.world = world; }

        public NBTTagCompound getModData() { return modData; }
    }
}
