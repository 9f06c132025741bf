/*
 * Provides the common-side proxy: lifecycle hooks that are empty here, event-handler registration,
 * and a static stash of player property data keyed by a string. storeEntityData puts a compound
 * into the stash and getEntityData takes it back out, so loadProxyData can restore an
 * ExtPropPlayer from a compound stored earlier under the player's display name plus the property
 * name. Sound, player and client-world queries return false or null in this class.
 */
package com.pelvinia.mods.growingupcore.Common;

import com.pelvinia.mods.growingupcore.Common.Handlers.ServerEventHandler;
import com.pelvinia.mods.growingupcore.Common.Managers.WorldManager;
import com.pelvinia.mods.growingupcore.Config.ConfigurationHandler;
import com.pelvinia.mods.growingupcore.GrowingUpCore;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

public class CommonProxy {
	/**
	 * Shared by all instances; entries stay until getEntityData removes them, and storing again
	 * under the same key replaces the earlier compound.
	 */
	private static final Map<String, NBTTagCompound> extendedEntityData = new HashMap<String, NBTTagCompound>();
	public static WorldManager wm;

    public void preInit(FMLPreInitializationEvent event) { }

    public void initSounds() { }
    
    public void initRenderers() { }
    
    public void initGui() { }
   
    public void initCapes() {}
    
    public void registerTileEntities() { }
    
    public static void storeEntityData(String name, NBTTagCompound compound) {
        extendedEntityData.put(name, compound);
    }

    public static NBTTagCompound getEntityData(String name) {
        // Removing rather than reading means each stored compound is handed out once; a repeat
        // call for the same key returns null.
        return extendedEntityData.remove(name);
    }  
    
    public EntityPlayer getPlayerFromMessageContext(MessageContext ctx) {
        // Asserts only fire when assertions are enabled; without them a CLIENT context breaks out
        // of the switch and still reaches getServerHandler below.
        switch (ctx.side) {
            case CLIENT:
                assert false: "Message for CLIENT received on dedicated server";
                break;
            case SERVER:
                break;  // expected
            default:
                assert false: "Invalid side in TestMsgHandler: " + ctx.side;
                return null;
        }
        return ctx.getServerHandler().field_147369_b;
    }
    
    public static void loadProxyData(EntityPlayerMP player){
        // The player must already have its properties registered through ExtPropPlayer.register,
        // or playerData is null.
        ExtPropPlayer playerData = ExtPropPlayer.get(player);    
        NBTTagCompound savedData = CommonProxy.getEntityData(getSaveKey(player));
        
        // With nothing stored under the key, the player keeps its current property values.
        if (savedData != null){
            playerData.loadNBTData(savedData);
        }
    }
    
    public boolean isSoundPlaying(String soundName){
        return false;
    }    
    
  public boolean isSoundPlaying(String soundName, float pitch){
      return false;
  }
  
  public void addSoundtoPlay(String soundname, float pitch){

  }
  
public void removeSound(String soundName){

}
  
    
	public static void setupPlayer(EntityPlayer player){

	}
  
    private static String getSaveKey(EntityPlayer player) {
        // For a player shown as "p1" the key is "p1:GrowingUpCorePlayer", the same format
        // storeEntityData callers must use for loadProxyData to find it.
        return player.getDisplayName() + ":" + ExtPropPlayer.EXT_PROP_NAME;
    }

	public EntityPlayer getPlayer() {
		return null;
	}

	public World getClientWorld() {
		return null;
	}
	
	 public void registerHandlers(){
		// One handler instance is kept in GrowingUpCore and registered on both the Forge event bus
		// and the FML bus, so events from either bus reach the same object.
		GrowingUpCore.remoteEventHandler = new ServerEventHandler();
		MinecraftForge.EVENT_BUS.register(GrowingUpCore.remoteEventHandler);
		FMLCommonHandler.instance().bus().register(GrowingUpCore.remoteEventHandler);
		FMLCommonHandler.instance().bus().register(new ConfigurationHandler());
	 }

}
