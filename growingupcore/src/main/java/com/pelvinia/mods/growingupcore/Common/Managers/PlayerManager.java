/*
 * Holds static server-side state: a radiation damage value and a queue of player actions. Callers
 * append actions with addToActionQueue, and each call to runQueuedActions advances a selector;
 * only selector 2 does any work. On selector 2, the earliest reset request is bound to the player
 * now online under the same display name and carried out by resetPlayer. resetPlayer clears the
 * player's stats, frees their platform id in world data, moves them to x and z 0, and syncs their
 * client.
 */
package com.pelvinia.mods.growingupcore.Common.Managers;

import com.pelvinia.mods.growingupcore.Common.ExtPropPlayer;
import com.pelvinia.mods.growingupcore.Common.Managers.DataClasses.Data;
import com.pelvinia.mods.growingupcore.Common.Network.PacketHandler;
import com.pelvinia.mods.growingupcore.Common.Network.Packets.StatSyncClient;
import com.pelvinia.mods.growingupcore.Common.WorldDataGrowingUp;
import com.pelvinia.mods.growingupcore.GrowingUpCore;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.common.ForgeChunkManager;

/**
 * Handles queued server side player actions
 */
public class PlayerManager {

    /**
     * Set and read through the overloaded radDamage methods; nothing else in this class uses it.
     */
    private static int radDamage;

    private static int actionIndex = 0, chunkIndex = 0;
    private static final int actionSize = 10;
    private static LinkedList<Data.ActionData> actionQueue = new LinkedList<Data.ActionData>();
    private static LinkedList<Data.PlayerMovementData> moveQueue = new LinkedList<Data.PlayerMovementData>();
    private static ForgeChunkManager.Ticket chunkTicket;

    public static void radDamage(int stat){
        radDamage = stat;
    }

    public static int radDamage(){
        return radDamage;
    }

    /**
     * Rotates through the action selectors, processing one per call
     */
    public static void runQueuedActions() {
        // The selector cycles 1, 2 … 10, 0, 1, so the reset case runs once every 11 calls;
        // starting from 0, the second call processes it.
        if(actionIndex < actionSize) {
            actionIndex++;
        } else {
            actionIndex = 0;
        }

        processSingleAction(actionIndex);
    }

    /**
     * Processes the queued action matching the selector
     *
     * @param actionSelector allows for similar looking operations to be batched
     */
    private static void processSingleAction(int actionSelector) {
        switch(actionSelector){
            /*   Takes the first Type.RESET_PLAYER and fires it off, adding the next action
            for that type if given */
            case(2):
                Data.ActionData actionData = null;
                int i;
                // Finds the first RESET_PLAYER action, removes it and stops. actionData is nulled
                // for each non-match, so it stays null when the queue is empty or holds no reset.
                for(i = 0; i < actionQueue.size(); i++) {
                    actionData = actionQueue.get(i);
                    if(actionData.type == Data.ActionData.Type.RESET_PLAYER) {
                        actionQueue.remove(i);
                        break;
                    } else {
                        actionData = null;
                    }
                }

                if(actionData != null) {
                    EntityPlayer online = getPlayerFromDisplayName(actionData.playerData.player.getDisplayName());
                    if(online != null) {
                        // The reset goes to the entity now online, which is a new one after a
                        // reconnect.
                        actionData.playerData.player = online;
                        resetPlayer(actionData.playerData);

                        if (actionData.nextAction != null){
                            actionQueue.add(actionQueue.size(), actionData.nextAction);
                        }
                    } else {
                        GrowingUpCore.logger.info("Player not found for removal: " + actionData.playerData.player.getDisplayName());
                        // An offline player's reset is moved to the back of the queue and retried
                        // on a later pass, logging again each time.
                        actionQueue.add(actionQueue.size(), actionData);
                    }
                }

                break;
        }
    }

    public static void addToActionQueue(Data.ActionData actionData) {
        actionQueue.add(actionQueue.size(), actionData);
    }

    private static void resetPlayer(Data.PlayerData data) {
        ExtPropPlayer extProps = ExtPropPlayer.get(data.player);

        extProps.makeInvincible(true);
        extProps.setPersistant(false);

        WorldDataGrowingUp worldData = WorldDataGrowingUp.get(data.world);

        // World data is updated before setPlatformID(0) because the removals use the current id. A
        // solo id is freed only when the player has no team, and a team id only when they lead
        // one.
        if(!extProps.hasTeam()) {
            worldData.removeSoloId(extProps.getPlatformID());
        }

        if(extProps.teamLeader()){
            worldData.removeTeamId(extProps.getPlatformID());
        }

        extProps.setPlatformID(0);
        extProps.setMadeIsland(false);
        extProps.setRadiationSickness(0);
        extProps.setTeam(false);
        extProps.clearLists();

        data.player.func_70634_a(0,
                data.world.func_72976_f(0, 0), 0);

        data.player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED +
                "Player Reset Executed."));

        // The cast requires an EntityPlayerMP; players supplied by getPlayerFromDisplayName always
        // are one.
        PacketHandler.INSTANCE.sendTo(new StatSyncClient(data.player), (EntityPlayerMP) data.player);
    }

    /**
     * Looks up an online player by display name.
     *
     * @param displayName
     * @return the matching player, or null if none is online
     */
    public static EntityPlayer getPlayerFromDisplayName(String displayName) {
        // Scans the server's player list in order and returns the first player whose display name
        // equals the argument exactly, including case.
        List allPlayers = MinecraftServer.func_71276_C().func_71203_ab().field_72404_b;
        EntityPlayerMP entityPlayer = null;
        for (Object player : allPlayers) {
            entityPlayer = (EntityPlayerMP) player;
            if (entityPlayer.getDisplayName().equals(displayName)) {
                return entityPlayer;
            }
        }
        return null;
    }
}
