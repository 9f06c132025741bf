/*
 * Client-side event subscriber that attaches ExtPropPlayer data to players and times the
 * "growingupcore:gnargh" sound through radPlayTimer, which onPlayerUpdate advances and
 * onClientClone resets. onClientTick calls updateGeigerCounter once every 21 player tick events,
 * and the remaining subscribed methods have empty bodies.
 */
package com.pelvinia.mods.growingupcore.Client.Handlers;

import com.pelvinia.mods.growingupcore.Common.ExtPropPlayer;
import com.pelvinia.mods.growingupcore.GrowingUpCore;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.BlockEvent;

public class ClientEventHandler
{
    private float radiationModifier = 0.0f;
    public static boolean playerInvincible = true;
    public static boolean setupDone = false;
    int setupTimer = 0;
    /**
     * Counts player tick events between geiger updates; this handler keeps a single counter,
     * shared by every player tick event it receives.
     */
    int clientTickTimer = 0;
    int radPlayTimer= 0;
    public static int radDamage = 0;
    private String[] statNames = {"Persistant","PlatformId","Island","Invincible, Rads"};


    public ClientEventHandler(){}

    @SubscribeEvent
    public void onEntityConstructing(EntityEvent.EntityConstructing event)
    {
        // Properties are attached only to players in worlds whose field_72995_K flag is set, and
        // the null check keeps register from running twice for the same entity.
        if (event.entity instanceof EntityPlayer && event.entity.field_70170_p.field_72995_K)
        {
            if (ExtPropPlayer.get((EntityPlayer) event.entity) == null)
            {
                ExtPropPlayer.register((EntityPlayer) event.entity);
            }
        }
    }

    @SubscribeEvent
    public void keyPressed(InputEvent.KeyInputEvent event)
    {


    }
    @SubscribeEvent
    public void onPlayerHeal(LivingHealEvent event)
    {
    }

    @SubscribeEvent
    public void onPlayerHurt(LivingHurtEvent event) {
    }
    public void showRadiation(EntityPlayer player)
    {
    }

    @SubscribeEvent
    public void onEntityJoinWorld(EntityJoinWorldEvent event)
    {
    }

    @SubscribeEvent
    public void onBlockPlaced(BlockEvent event)
    {
    }

    public boolean isServer(World world)
    {
        if (!world.field_72995_K)
            return true;
        return false;
    }

    @SubscribeEvent
    public void onBlockBreaking(BlockEvent event)
    {

    }

    @SubscribeEvent
    public void onPlayerUpdate(LivingEvent.LivingUpdateEvent event)
    {
        if (event.entity.field_70170_p.field_72995_K)
        {
            // This is the name-only overload, so the sound counts whatever pitch it was recorded
            // with.
            if (event.entity == GrowingUpCore.proxy.getPlayer() && GrowingUpCore.proxy.isSoundPlaying("growingupcore:gnargh"))
            {
                // Only the local player's updates count. The sound stops on the update where the
                // counter reaches exactly 220, and the counter starts again for the next sound.
                radPlayTimer += 1;
                if (radPlayTimer == 220) {
                    GrowingUpCore.proxy.removeSound("growingupcore:gnargh");
                    radPlayTimer = 0;
                }
            }
        }
   }

    @SubscribeEvent
    public void onClientClone(PlayerEvent.Clone event)
    {

            // Stops the sound and resets the timer, so a sound started afterwards is timed from
            // zero.
            if (GrowingUpCore.proxy.isSoundPlaying("growingupcore:gnargh"))
            {
                GrowingUpCore.proxy.removeSound("growingupcore:gnargh");
                radPlayTimer= 0;
            }
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.PlayerTickEvent event)
    {

        // Neither the tick phase nor which player ticked is checked, so every event counts. Trace:
        // the counter rises from 0 to 20 over 20 events, and the 21st event runs the update and
        // resets it to 0.
        if(clientTickTimer==20)
        {
            updateGeigerCounter(event.player);
            clientTickTimer =0;
        }else
        {
            clientTickTimer++;
        }

    }

    public void updateGeigerCounter(EntityPlayer player)
    {
        ExtPropPlayer extPropPlayer = ExtPropPlayer.get(player);
        
        // The null check comes first, so the other calls are never made when no properties are
        // registered for the player.
        if (extPropPlayer != null &&
            !extPropPlayer.isInvincible() &&
            extPropPlayer.hasMadeIsland())
        {
            // Nothing is done here yet.
        }
    }
}
