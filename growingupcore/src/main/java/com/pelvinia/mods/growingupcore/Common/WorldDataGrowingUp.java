/*
 * Keeps world-wide team and solo-player id bookkeeping as saved world data under the identifier
 * "growingupcore". Ids and the name, password and leader maps live in static fields, so every
 * instance reads and writes the same tables. assignSoloId draws a free id from 0 to 80 and
 * assignTeamId one from 0 to 36, recording the team's name, password and leader under it; the
 * remove methods free ids again. The lookup methods scan teamNames and report results through
 * instance fields that their lambdas can assign.
 */
package com.pelvinia.mods.growingupcore.Common;

import com.pelvinia.mods.growingupcore.Common.Helpers.ObjectSerializer;
import com.pelvinia.mods.growingupcore.GrowingUpCore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraft.world.WorldSavedData;

public class WorldDataGrowingUp extends WorldSavedData {
	
	private static final String IDENTIFIER = "growingupcore";
	
	private int nextTeamId;
	private int nextPlayerId;
	
    public static HashMap<Integer, String> teamNames = new HashMap<Integer, String>();
    public static HashMap<Integer, String> leaderNames = new HashMap<Integer, String>();
	public static HashMap<Integer, String> teamPasses = new HashMap<Integer, String>();
	public static List<Integer> usedSoloIds = new ArrayList<Integer>();
	public static List<Integer> usedTeamIds = new ArrayList<Integer>();
	
	private int returnValue = 0;
	private boolean passMatch = false;
	private boolean teamExists = false;
	
	public WorldDataGrowingUp() {
        super(IDENTIFIER);
        
    }
	
    /**
     * Seeds id 0 as "#SPAWN#" in all three maps and both id lists; the no-argument constructor
     * used by get does not.
     */
    public WorldDataGrowingUp(String identifier) {
        super(identifier);
        
    	    
	    	teamNames.put(0, "#SPAWN#");
    		leaderNames.put(0, "#SPAWN#");
	        teamPasses.put(0, "#SPAWN#");
	        usedSoloIds.add(0);
	        usedTeamIds.add(0);
    }	 
	
    @Override
    public void func_76184_a(NBTTagCompound nbt) {
    	int[] playerIds = nbt.func_74759_k("soloIds");
    	
    	// Each list is rebuilt in stored order, replacing whatever the shared static list held.
    	usedSoloIds.clear();
    	for (int i = 0; i < playerIds.length; i++){
    		usedSoloIds.add(i, playerIds[i]);
    	}
    	
    	int[] groupIds = nbt.func_74759_k("teamIds");
    	usedTeamIds.clear();
    	for (int i = 0; i < groupIds.length; i++){
    		usedTeamIds.add(i, groupIds[i]);
    	}
    	
    	// Maps are assigned in turn, so if one fails to deserialize, maps before it are already
    	// replaced and maps after it keep their previous contents.
    	try {
			this.leaderNames = (HashMap<Integer, String>) ObjectSerializer.deserialize(nbt.func_74770_j("leaderNames"));
			this.teamNames = (HashMap<Integer, String>) ObjectSerializer.deserialize(nbt.func_74770_j("teamNames"));
			this.teamPasses = (HashMap<Integer, String>) ObjectSerializer.deserialize(nbt.func_74770_j("teamPasses"));
		} catch (IOException | ClassNotFoundException e) {
		}
    }

	@Override
	public void func_76187_b(NBTTagCompound nbt) {
		
		int[] playerIds = new int[usedSoloIds.size()];
		// The iterator copies the list into an int array in list order, which is the order loading
		// restores.
		Iterator<Integer> it = usedSoloIds.iterator();
		
		for (int i = 0; i < playerIds.length; i++){
			playerIds[i] = it.next();
		}
		
		nbt.func_74783_a("soloIds", playerIds);
		
		int[] groupIds = new int[usedTeamIds.size()];
		it = usedTeamIds.iterator();
		
		for (int i = 0; i < groupIds.length; i++){
			groupIds[i] = it.next();
		}
		
		nbt.func_74783_a("teamIds", groupIds);
		
		try {
			nbt.func_74773_a("leaderNames", ObjectSerializer.serialize(this.leaderNames));
			nbt.func_74773_a("teamNames", ObjectSerializer.serialize(this.teamNames));
			nbt.func_74773_a("teamPasses", ObjectSerializer.serialize(this.teamPasses));
		} catch (IOException ex) {
		    GrowingUpCore.logger.error("IOException: " + ex);
		}
		
	}
	
	public int assignSoloId(){
		int idToAssign = 0;
		
		// Reserving 0 when the list is empty keeps 0 from ever being drawn.
		if (usedSoloIds.size() < 1)
			usedSoloIds.add(0);
		
		// Ids 0 to 80 are all taken
		if (usedSoloIds.size() >= 81)
			return -1;
		
		boolean escape = false;
		
		while (!escape){
			// Math.random() is below 1, so truncating its product with 81 gives 0 to 80; a draw
			// already in usedSoloIds is retried, e.g. with 0 and 5 used, draws of 0 or 5 loop
			// again.
			idToAssign = (int) (Math.random() * 81);
			if (!usedSoloIds.contains(idToAssign)){
				usedSoloIds.add(usedSoloIds.size(),idToAssign);
				escape = true;
			}
		}
		
		this.func_76185_a();
		
		return idToAssign;
	}
	public void removeSoloId(int id){
		// Integer.valueOf makes this remove the value id rather than the element at index id.
		usedSoloIds.remove(Integer.valueOf(id));
		this.func_76185_a();
	}
	public void removeTeamId(int id){
		usedTeamIds.remove(Integer.valueOf(id));
		// The team's name, password and leader entries are dropped along with its id.
		teamNames.remove(id);
		teamPasses.remove(id);
		leaderNames.remove(id);
		this.func_76185_a();
	}
	public int assignTeamId(String name, String password, String playerName){
		int idToAssign = 0;
		//place #SPAWN at 0 if no team exists
		if (teamNames.size() < 1)
			teamNames.put(0, "#SPAWN#");
		if (teamPasses.size() < 1)
			teamPasses.put(0, "#SPAWN#");
		if (usedTeamIds.size() < 1)
			usedTeamIds.add(0);
		//ids 0 to 36 are all taken
		if (usedTeamIds.size() >= 37)
			return -1;
		//assign new id
		boolean escape = false;
		// Same draw-and-retry as assignSoloId over 37 ids, 0 to 36; once 37 ids are listed the
		// method has already returned -1.
		while (!escape){
			idToAssign = (int) (Math.random() * 37);
			if (!usedTeamIds.contains(idToAssign)){
				usedTeamIds.add(usedTeamIds.size(),idToAssign);
				escape = true;
			}			
		}
		//Create team based on id
		teamNames.put(idToAssign, name);
		//Create team password
		teamPasses.put(idToAssign, password);
		//add player name as leader of team
		leaderNames.put(idToAssign, playerName);
		this.func_76185_a();
		
		return idToAssign;
	}

	
	public boolean doesTeamExist(String name){

		
		// teamExists is a field because the lambda cannot assign a local; it is reset before
		// returning true so the next call starts from false.
		teamNames.forEach((k, v) -> {
			if (v.equals(name))
				teamExists = true;
		});
		
		if (teamExists){
			teamExists = false;
			return true;
		}else{
			return teamExists;
		}

	}
	
	public boolean doesPassMatch(String name, String pass){
		teamNames.forEach((k, v) -> {
			// A team matches only when both its name and its stored password equal the arguments;
			// passMatch is reset the same way as teamExists.
			if (name.equals(v) && teamPasses.get(k).equals(pass)){
				passMatch = true;
			}
		});	
		
		if (passMatch){
			passMatch = false;
			return true;
		}else{
			return passMatch;
		}
			
	}
	
	public int getTeamIdByName(String name){
		// Reset before each scan. If several teams share a name, the one visited last wins; a name
		// found only at id 0 leaves 0, which is reported as -1 just like no match.
		returnValue = 0;
		teamNames.forEach((k, v) -> {
			if (name.equals(v))
				returnValue = k;
		});
		if (returnValue != 0){
			return returnValue;
		}
		
		return -1;
	}
	
	public String getTeamLeaderByID(int id){
		return this.leaderNames.get(id);
	}
	
    public static WorldDataGrowingUp get(World world) {
        // When the world returns no stored instance, a new one is created and handed back to the
        // world under the same identifier so later calls find it.
        WorldDataGrowingUp data = (WorldDataGrowingUp) world.func_72943_a(WorldDataGrowingUp.class, IDENTIFIER);
        
        if (data == null) {
            data = new WorldDataGrowingUp();
            world.func_72823_a(IDENTIFIER, data);
        }
        
        return data;
    }
}
