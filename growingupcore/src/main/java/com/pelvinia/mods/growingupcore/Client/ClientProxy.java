/*
 * Client-side proxy adding sound bookkeeping, the client event handler and a renderer to
 * CommonProxy. addSoundtoPlay records a sound name with its pitch in activeSounds, and both
 * isSoundPlaying overloads answer from that map alone. removeSound drops the entry, then scans the
 * sound manager's playing sounds by reflection and hands each match to the sound handler.
 */
package com.pelvinia.mods.growingupcore.Client;

import com.pelvinia.mods.growingupcore.Client.Handlers.ClientEventHandler;
import com.pelvinia.mods.growingupcore.Client.Renderers.GeigerRenderer;
import com.pelvinia.mods.growingupcore.Common.CommonProxy;
import com.pelvinia.mods.growingupcore.GrowingUpCore;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.ReflectionHelper;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.PositionedSound;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.audio.SoundManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

public class ClientProxy extends CommonProxy
{
    public static GeigerRenderer geigerRenderer;
    /**
     * A record kept by addSoundtoPlay and removeSound, keyed by resource name such as
     * "growingupcore:gnargh"; the isSoundPlaying checks read only this map.
     */
    public HashMap <String, Float>activeSounds;

    @Override
    public void preInit(FMLPreInitializationEvent event)
    {
        super.preInit(event);
        // activeSounds is null until this runs, so preInit must come before every sound method.
        this.activeSounds = new HashMap();
    }

    @Override
    public EntityPlayer getPlayerFromMessageContext(MessageContext ctx)
    {
        // The side picks where the player comes from: the client's own player, or the player held
        // by the server-side net handler.
        switch (ctx.side) {
            case CLIENT:
                return Minecraft.func_71410_x().field_71439_g;
            case SERVER:
                return ctx.getServerHandler().field_147369_b;
            default:
                // The assertion only fires when assertions are enabled; otherwise an unknown side
                // yields null.
                assert false :
                        "Invalid side in TestMsgHandler: " +ctx.side;
                return null;
        }
    }

    @Override
    public World getClientWorld()
    {
        return FMLClientHandler.instance().getClient().field_71441_e;
    }
    @Override
    public EntityPlayer getPlayer()
    {
        return FMLClientHandler.instance().getClient().field_71439_g;
    }
    @Override
    @SideOnly(value= Side.CLIENT)
    public void initRenderers(){

        geigerRenderer = new GeigerRenderer();
        MinecraftForge.EVENT_BUS.register(geigerRenderer);
    }

    @Override
    @SideOnly(value= Side.CLIENT)
    public boolean isSoundPlaying(String soundName,float pitch)
    {
        // Pitch is compared with exact float equality. Example: with "a" stored at 1.0, asking
        // with 1.0 returns true, while asking with 0.5 calls removeSound, which drops the entry
        // and its playing sounds, and returns false.
        if(activeSounds.containsKey(soundName))
            {
            float testPitch = activeSounds.get(soundName);
            if(pitch==testPitch) return true;
            removeSound(soundName);
                return false;
            }
        else
            return false;
    }
    @Override
    @SideOnly(value= Side.CLIENT)
    public boolean isSoundPlaying(String soundName)
    {
        if(activeSounds.containsKey(soundName))
        {
            return true;
        }
        else
            return false;
    }

    @Override
    @SideOnly(value= Side.CLIENT)
    public void addSoundtoPlay(String soundname,float pitch)
    {
        activeSounds.put(soundname,pitch);
    }

    @Override
    @SideOnly(value= Side.CLIENT)
    public void removeSound(String soundName)
    {
        // Names never added through addSoundtoPlay are left alone, even if the engine is playing
        // them.
        if(activeSounds.containsKey(soundName)){

            activeSounds.remove(soundName);

            // The sound manager and its map of playing sounds are private, so both are read by
            // field name through ReflectionHelper.
            SoundManager sndMng= ReflectionHelper.getPrivateValue(SoundHandler.class,
                                                                        Minecraft.func_71410_x().func_147118_V(), new String[] {"sndManager"});

            ConcurrentMap<String,ISound> sounds = ReflectionHelper.getPrivateValue(SoundManager.class, sndMng, new String[] {"playingSounds"});
            Iterator<Map.Entry<String,ISound>> it = sounds.entrySet().iterator();
            while (it.hasNext())
            {
                    Map.Entry<String,ISound> entry = it.next();
                    // Every playing sound is cast to PositionedSound so that its resource location
                    // can be read, and it is matched on that location's string form, domain and
                    // path together.
                    PositionedSound ps = (PositionedSound)sounds.get(entry.getKey());
                ResourceLocation resLoc = ReflectionHelper.getPrivateValue(PositionedSound.class,ps, new String[] {"field_147664_a"});

                if(soundName.equals(resLoc.toString()))
                    Minecraft.func_71410_x().func_147118_V().func_147683_b(ps);
            }

        }
    }
    @Override
    public void registerTileEntities()
    {
        super.registerTileEntities();
    }

    @Override
    public void registerHandlers()
    {
        super.registerHandlers();

        // The handler subscribes to both FML events (key input, player ticks) and Forge events, so
        // it goes on both buses.
        GrowingUpCore.localEventHandler = new ClientEventHandler();
        FMLCommonHandler.instance().bus().register(GrowingUpCore.localEventHandler);
        MinecraftForge.EVENT_BUS.register(GrowingUpCore.localEventHandler);
    }
}
