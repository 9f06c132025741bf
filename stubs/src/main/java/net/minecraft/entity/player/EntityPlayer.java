// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraft.entity.player;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

/** A player; on its own it is the client's player, EntityPlayerMP the server's. */
public class EntityPlayer extends EntityLivingBase implements ICommandSender {
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    private final String name;
    private ChunkCoordinates spawnChunk;

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
    }

    public String func_70005_c_() { return name; }

    public String getDisplayName() { return name; }

    public void func_145747_a(IChatComponent message) {
        System.out.println("[chat " + name + "] " + message.func_150260_c());
    }

    /** Without cheats the single-player owner holds no permission level. */
    public boolean func_70003_b(int level, String command) { return level <= 0; }

    /**
     * The forced flag is dropped here.
     */
    public void func_71063_a(ChunkCoordinates coordinates, boolean forced) { spawnChunk = coordinates; }

    public ChunkCoordinates getBedLocation() { return spawnChunk; }

    /** Client world: the mod's client element is shown; server world: its server element is made. */
    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        if (handler == null) return;
        if (world.field_72995_K) {
            Object gui = handler.getClientGuiElement(id, this, world, x, y, z);
            if (gui instanceof GuiScreen) Minecraft.func_71410_x().func_147108_a((GuiScreen) gui);
        } else {
            // The server element is discarded here; the host opens it as the player's container
            // and tells the client to show the matching screen.
            handler.getServerGuiElement(id, this, world, x, y, z);
        }
    }

    public void func_70071_h_() {
        FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.func_70071_h_();
        FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    public void func_70109_d(NBTTagCompound tag) {
        super.func_70109_d(tag);
        tag.func_74780_a("Health", func_110143_aJ());
        // Saved as one int array under Spawn, where the host uses SpawnX, SpawnY and SpawnZ ints
        // plus SpawnForced.
        if (spawnChunk != null) tag.func_74783_a("Spawn", new int[] {spawnChunk.field_71574_a, spawnChunk.field_71572_b, spawnChunk.field_71573_c});
    }

    public void func_70020_e(NBTTagCompound tag) {
        super.func_70020_e(tag);
        func_70606_j((float) tag.func_74769_h("Health"));
        int[] spawn = tag.func_74759_k("Spawn");
        if (spawn.length == 3) spawnChunk = new ChunkCoordinates(spawn[0], spawn[1], spawn[2]);
    }
}
