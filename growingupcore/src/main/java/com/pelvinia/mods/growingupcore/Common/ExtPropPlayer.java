/*
 * Stores per-player mod state (flags, a platform id, radiation values, team membership and claimed
 * chunk pairs) as Forge extended entity properties under EXT_PROP_NAME. register attaches a fresh
 * instance to a player and get fetches it back, so register has to run before get returns anything
 * usable. saveNBTData writes the scalar fields into one nested compound and the two string lists
 * into separate tag lists beside it; loadNBTData reads that same layout back. Chunk pairs are kept
 * as "x,z" strings and team members as names, both in insertion order.
 */
package com.pelvinia.mods.growingupcore.Common;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

public class ExtPropPlayer implements IExtendedEntityProperties{
	
	public final static String EXT_PROP_NAME = "GrowingUpCorePlayer";
	private int radiationSickness = 0;
	private boolean persist = false;
	private int platformID = 0;
	private boolean madeIsland = false;
	private boolean isInvincible = false;
	private boolean hasTeam = false;
	private int radiationLevel = 0;
	private boolean isTeamLeader = false;
	private String leaderName = "";
	
	private List<String> teamMembers = new ArrayList<>();
	private List<String> chunkPairs = new ArrayList<>();
	
	private boolean hasChunkPair;
	// Updates since radiation was last applied to this player; not saved
	public int radiationTimer = 0;
	
	private static EntityPlayer player;
	
	/**
	 * The entity argument is not stored; fields are reset to the same defaults as their
	 * initializers.
	 */
	public ExtPropPlayer(EntityPlayer entity){
		
		this.persist = false;
		this.platformID = 0;
		this.madeIsland = false;
		this.hasTeam = false;
		this.isInvincible = false;
		this.radiationSickness = 0;
		this.radiationLevel = 0;
		this.isTeamLeader = false;
	}
	
	
	@Override
	public void init(Entity entity, World world) {

		
	}
	public final static void register(EntityPlayer entity){
		entity.registerExtendedProperties(ExtPropPlayer.EXT_PROP_NAME, new ExtPropPlayer(entity));
	}

	
	public static ExtPropPlayer get(EntityPlayer entity){
		return (ExtPropPlayer) entity.getExtendedProperties(EXT_PROP_NAME);
	}
	
	@Override
	public void saveNBTData(NBTTagCompound compound) {
		
		NBTTagCompound properties = new NBTTagCompound();
		
		properties.func_74757_a("persistant", this.persist);
		properties.func_74768_a("platformId", this.platformID);
		properties.func_74757_a("madeIsland", this.madeIsland);
		properties.func_74757_a("hasTeam", this.hasTeam);
		properties.func_74757_a("invincible", this.isInvincible);
		properties.func_74768_a("radiationSickness", this.radiationSickness);
		properties.func_74768_a("radiationLevel", this.radiationLevel);
		properties.func_74757_a("teamLeader", this.isTeamLeader);

		// The scalar fields sit in a nested compound under EXT_PROP_NAME, while the two lists
		// below go directly into the outer compound under EXT_PROP_NAME plus a suffix.
		compound.func_74782_a(EXT_PROP_NAME, properties);
		
		NBTTagList chunks = new NBTTagList();
		//Save chunk pairs
		for (int i = 0; i < chunkPairs.size(); i++){
            
            // Each element is its own compound holding one string whose key carries the list
            // index, e.g. the third pair is stored under "Pair 2".
            NBTTagCompound tag = new NBTTagCompound();
            
            tag.func_74778_a("Pair " + i, chunkPairs.get(i));
             chunks.func_74742_a(tag);
		}
		compound.func_74782_a(EXT_PROP_NAME + " Chunks", chunks);
		
		NBTTagList members = new NBTTagList();
		//Save team members
		for (int i = 0; i < teamMembers.size(); i++){
            
            NBTTagCompound tag = new NBTTagCompound();
            
            tag.func_74778_a("Member " + i, teamMembers.get(i));
             members.func_74742_a(tag);
		}
		compound.func_74782_a(EXT_PROP_NAME + " TeamMembers", members);
		
	}

	@Override
	public void loadNBTData(NBTTagCompound compound) {
		// Key names here must match those written in saveNBTData exactly, one for one.
		NBTTagCompound extendedProperties = compound.func_74775_l(EXT_PROP_NAME);
		
		this.persist = extendedProperties.func_74767_n("persistant");
		this.platformID = extendedProperties.func_74762_e("platformId");
		this.madeIsland = extendedProperties.func_74767_n("madeIsland");
		this.hasTeam = extendedProperties.func_74767_n("hasTeam");
		this.isInvincible = extendedProperties.func_74767_n("invincible");
		this.radiationSickness = extendedProperties.func_74762_e("radiationSickness");
		this.radiationLevel = extendedProperties.func_74762_e("radiationLevel");
		this.isTeamLeader = extendedProperties.func_74767_n("teamLeader");
		
		//Load chunk pairs back into player
		NBTTagList chunks = compound.func_150295_c(EXT_PROP_NAME + " Chunks", 10);
		// The 10 passed when reading the list is the NBT compound tag type, matching the
		// per-element compounds written by saveNBTData; clearing first makes loading replace the
		// list rather than append to it.
		chunkPairs.clear();
		
		for (int i = 0; i < chunks.func_74745_c(); i++){
            
            NBTTagCompound tag = chunks.func_150305_b(i);
            
            // Element i is read back under the key "Pair i", so elements must stay in the order
            // they were saved.
            chunkPairs.add(i, tag.func_74779_i("Pair " + i));
       }
		
		//Load team members back into player
		NBTTagList members = compound.func_150295_c(EXT_PROP_NAME + " TeamMembers", 10);
		// Cleared for the same reason as chunkPairs, so members held before the load do not
		// remain.
		teamMembers.clear();
		
		for (int i = 0; i < members.func_74745_c(); i++){
            
            NBTTagCompound tag = members.func_150305_b(i);
            
            teamMembers.add(i, tag.func_74779_i("Member " + i));
       }		
	}
	
	private static String getSaveKey(EntityPlayer player) {
        return player.func_70005_c_() + ":" + EXT_PROP_NAME;
    }
	
	public void setPersistant(boolean bool){
		this.persist = bool;
		saveOnUpdate();
	}
	
	public void setPlatformID(int id){
		this.platformID = id;
		saveOnUpdate();
	}
	
	public void setMadeIsland(boolean bool){
		this.madeIsland = bool;
		saveOnUpdate();
	}
	
	public void makeInvincible(boolean bool){
		this.isInvincible = bool;
		saveOnUpdate();
	}
	
	public void setTeam(boolean bool){
		this.hasTeam = bool;
	}
	
	public void setRadiationSickness(int amt){
		this.radiationSickness = amt;
	}
	
	public boolean getPersistant(){
		return this.persist;
	}
	
	public int getPlatformID(){
		return this.platformID;
	}
	
	public boolean isInvincible(){
		return this.isInvincible;
	}
	
	public int getRadiationSickness(){
		return this.radiationSickness;
	}
	
	public boolean hasMadeIsland(){
		return this.madeIsland;
	}
	
	public boolean hasTeam(){
		return this.hasTeam;
	}
	
	public void saveOnUpdate(){
		// The fields are written into a compound created for this call only.
		NBTTagCompound data = new NBTTagCompound();
		
		this.saveNBTData(data);
	}
	public void radiationLevel(int value){
		this.radiationLevel = value;
	}
	
	public int radiationLevel(){
		return this.radiationLevel;
	}
	
	public void teamLeader(boolean bool){
				this.isTeamLeader = bool;
				saveOnUpdate();
			
	}
	
	public boolean teamLeader(){
		return this.isTeamLeader;
	}
	
	public void addChunkPair(int x, int z){
		// Stores e.g. (3, -2) as "3,-2"; adding the same pair twice keeps two entries.
		chunkPairs.add(x + "," + z);
		saveOnUpdate();
	}
	public boolean hasChunkPair(int x, int z){
		// Matches by exact string, so (3, -2) only matches an entry stored as "3,-2".
		return chunkPairs.contains(x + "," + z);
	}
	
	public List<String> getChunkPairs(){
		// Returns the backing list itself, so changes made by the caller become part of what
		// saveNBTData writes.
		return chunkPairs;
	}
	
	public void addTeamMember(String name){
		// Appending at size() puts the name last, the same as a plain add.
		teamMembers.add(teamMembers.size(), name);
		
	}
	public boolean memberOfTeam(String name){
		return teamMembers.contains(name);
		
	}
	public List<String> getTeamMembers(){
		return teamMembers;
	}
	
	public void clearLists(){
		// Only the two lists are cleared; the flags, ids and radiation values keep their values.
		teamMembers.clear();
		chunkPairs.clear();
	}
	
	
}
