// Stand-in for the host (Minecraft 1.7.10 with Forge): its start. It loads mods by their
// annotations in FML's order and runs a single-player game: the integrated server and the client
// in one process, ticked together.
package host;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLInterModComms;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.WorldEvent;

public class Game {
    public final MinecraftServer server = new MinecraftServer();
    public final Minecraft mc = Minecraft.func_71410_x();
    public World world;
    public WorldClient clientWorld;
    private final List<Object> mods = new ArrayList<Object>();

    /** Loads the mods (pre-init, init, IMC, post-init), then the world from its folder, then server start. */
    public static Game start(File saveDir, Class<?>... modClasses) throws Exception {
        Game game = new Game();
        for (Class<?> modClass : modClasses) game.construct(modClass);
        for (Class<?> event : new Class<?>[] {FMLPreInitializationEvent.class, FMLInitializationEvent.class,
                FMLInterModComms.IMCEvent.class, FMLPostInitializationEvent.class}) {
            for (Object mod : game.mods) game.fire(mod, event.getConstructor(String.class).newInstance(modId(mod)));
        }
        game.world = new World(false, saveDir);
        DimensionManager.setWorld(0, game.world);
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(game.world));
        for (Object mod : game.mods) game.fire(mod, new FMLServerStartingEvent(modId(mod), game.server));
        game.clientWorld = new WorldClient();
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(game.clientWorld));
        game.clientWorld.onQuit = () -> game.logout(game.mc.field_71439_g.func_70005_c_());
        return game;
    }

    private static String modId(Object mod) { return mod.getClass().getAnnotation(Mod.class).modid(); }

    private void construct(Class<?> modClass) throws Exception {
        Object mod = modClass.newInstance();
        for (Field f : modClass.getDeclaredFields()) {
            if (f.isAnnotationPresent(Mod.Instance.class)) f.set(null, mod);
            if (f.isAnnotationPresent(SidedProxy.class)) f.set(null, Class.forName(f.getAnnotation(SidedProxy.class).clientSide()).newInstance());
        }
        mods.add(mod);
    }

    private void fire(Object mod, Object event) throws Exception {
        GameRegistry.activeModId = modId(mod);
        for (Method m : mod.getClass().getMethods()) {
            if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0] == event.getClass()) m.invoke(mod, event);
        }
        GameRegistry.activeModId = "minecraft";
    }

    public List<EntityPlayerMP> players() {
        List<EntityPlayerMP> list = new ArrayList<EntityPlayerMP>();
        for (Object o : server.func_71203_ab().field_72404_b) list.add((EntityPlayerMP) o);
        return list;
    }

    public EntityPlayerMP player(String name) {
        for (EntityPlayerMP p : players()) if (p.func_70005_c_().equals(name)) return p;
        return null;
    }

    /**
     * A player joins: the client plays as them, the server reads their saved data or puts them at
     * spawn. One already online is first logged out, as when logging in from another place.
     */
    public EntityPlayerMP login(String name) throws IOException {
        logout(name);
        EntityPlayerMP player = new EntityPlayerMP(world, name);
        File file = new File(world.saveDir, "players/" + name + ".dat");
        if (file.exists()) {
            player.func_70020_e(CompressedStreamTools.readFile(file));
        } else {
            ChunkCoordinates spawn = world.func_72861_E();
            // New players appear exactly at the centre of the spawn block here, while vanilla
            // scatters them randomly around world spawn in most worlds.
            player.func_70107_b(spawn.field_71574_a + 0.5, spawn.field_71572_b, spawn.field_71573_c + 0.5);
        }
        mc.func_71403_a(clientWorld);
        mc.func_147108_a(null);
        mc.field_71439_g = new EntityPlayer(clientWorld, name);
        mc.field_71439_g.func_70107_b(player.field_70165_t, player.field_70163_u, player.field_70161_v);
        clientWorld.func_72838_d(mc.field_71439_g);
        server.func_71203_ab().field_72404_b.add(player);
        world.func_72838_d(player);
        System.out.println("[server] " + name + " joined the game");
        return player;
    }

    public void logout(String name) {
        EntityPlayerMP player = player(name);
        if (player == null) return;
        savePlayer(player);
        server.func_71203_ab().field_72404_b.remove(player);
        world.field_72996_f.remove(player);
        System.out.println("[server] " + name + " left the game");
    }

    private void savePlayer(EntityPlayerMP player) {
        NBTTagCompound tag = new NBTTagCompound();
        player.func_70109_d(tag);
        try {
            CompressedStreamTools.writeFile(tag, new File(world.saveDir, "players/" + player.func_70005_c_() + ".dat"));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void save() throws IOException {
        for (EntityPlayerMP player : players()) savePlayer(player);
        world.save();
        System.out.println("[server] Saved the world");
    }

    /** One game tick: the server's, then the client's, then a frame is drawn. */
    public void tick() {
        FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        world.tickTime();
        for (EntityPlayerMP player : players()) player.func_70071_h_();
        FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        // Dead players respawn at once at the end of the tick, while in vanilla they stay on the
        // death screen until the client asks to respawn.
        for (EntityPlayerMP player : players()) if (player.func_110143_aJ() <= 0) respawn(player);
        if (mc.field_71439_g != null) {
            clientWorld.tickTime();
            mc.field_71439_g.func_70071_h_();
        }
        // This draws one frame per tick, while the real client draws frames at its own rate, often
        // several per tick.
        render();
    }

    public void tick(int n) {
        for (int i = 0; i < n; i++) tick();
    }

    /** A frame: the HUD, then the screen over it. */
    public List<String> render() {
        mc.frame.clear();
        if (mc.field_71439_g != null) {
            // Only Post events are posted, for these three types, while Forge's in-game HUD also
            // posts Pre events and covers more elements, such as food, air and crosshairs.
            for (RenderGameOverlayEvent.ElementType type : new RenderGameOverlayEvent.ElementType[] {RenderGameOverlayEvent.ElementType.HEALTH,
                    RenderGameOverlayEvent.ElementType.HOTBAR, RenderGameOverlayEvent.ElementType.EXPERIENCE}) {
                MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(type));
            }
        }
        if (mc.field_71462_r != null) mc.field_71462_r.func_73863_a(0, 0, 0.0F);
        return mc.frame;
    }

    /** A new player entity takes the dead one's place, at its spawn point or the world's. */
    public EntityPlayerMP respawn(EntityPlayerMP old) {
        System.out.println("[server] " + old.func_70005_c_() + " died");
        String name = old.func_70005_c_();
        EntityPlayerMP fresh = new EntityPlayerMP(world, name);
        if (mc.field_71439_g != null && mc.field_71439_g.func_70005_c_().equals(name)) {
            mc.field_71439_g = new EntityPlayer(clientWorld, name);
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, old, true));
        // The bed position is used without checking the spot, while vanilla first checks it and
        // falls back to world spawn when the check fails.
        ChunkCoordinates spawn = old.getBedLocation() != null ? old.getBedLocation() : world.func_72861_E();
        fresh.func_71063_a(old.getBedLocation(), true);
        fresh.func_70107_b(spawn.field_71574_a + 0.5, spawn.field_71572_b, spawn.field_71573_c + 0.5);
        List<Object> online = server.func_71203_ab().field_72404_b;
        online.set(online.indexOf(old), fresh);
        world.field_72996_f.remove(old);
        world.func_72838_d(fresh);
        return fresh;
    }

    /** A command as typed: by a player in chat, or at the server console when player is null. */
    public void command(EntityPlayer player, String line) {
        server.func_71187_D().func_71556_a(player != null ? player : server, line);
    }
}
