/*
 * Models a one-slot block that turns its held item into a randomly chosen output dropped into the
 * world. An outside caller advances sieveProgress through setProgress. When it equals the
 * configured sieve interval, setProgress calls func_70298_a(0, 1), which looks up weighted outputs
 * for the input's name and damage in PlenaInanis.saveData, picks one, spawns it as an EntityItem
 * and clears the slot. Every slot write goes through func_70299_a, which caps stacks at one item.
 * Direction, progress, custom name and the slot item share one NBT write and read pair, used both
 * for saving and for the update packet.
 */
package com.pelvinia.mods.plenainanis.common.tileentitites;

import com.pelvinia.mods.plenainanis.PlenaInanis;
import com.pelvinia.mods.plenainanis.common.helpers.InfoHelper;
import com.pelvinia.mods.plenainanis.common.helpers.OutputData;
import com.pelvinia.mods.plenainanis.common.helpers.RandomCollection;
import com.pelvinia.mods.plenainanis.config.ConfigurationHandler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class TilePlenaSieve extends TileEntity implements IInventory
{
	/**
	 * Saved and restored with NBT; within this class it is only read and written through
	 * getDirection and setDirection.
	 */
	private int direction;
	/**
	 * Counts toward ConfigurationHandler.sieveInterval and goes back to 0 after each completed
	 * cycle.
	 */
	private int sieveProgress;
	private String customName;
	private ItemStack[] inventory;
	
	public TilePlenaSieve()
	{
		sieveProgress = 0;
		// Because the default is non-empty, func_145818_k_ is true and func_145825_b returns
		// "Sieve" unless the name is set to null or "".
		customName = "Sieve";
		// Sized by func_70302_i_, which returns 1, so index 0 is the only valid slot.
		inventory = new ItemStack[this.func_70302_i_()];
	}
	
	public String getCustomName()
	{
		return customName;
	}
	
	public void setCustomName(String customName)
	{
		this.customName = customName;
	}
	
	@Override
	public ItemStack func_70301_a(int index)
	{
		// Out-of-range indexes read as empty instead of throwing.
		if (index >= 0 && index < this.func_70302_i_())
		{
			return inventory[index];
		}
		return null;
	}

	@Override
	public ItemStack func_70298_a(int index, int count)
	{
		if (this.func_70301_a(index) != null)
		{
			// While stored stacks are held to one item, any count of 1 or more takes this branch.
			// The whole input is then consumed and converted instead of being handed back to the
			// caller.
			if (this.func_70301_a(index).field_77994_a <= count)
			{
				// The lookup key is the item's full name plus ":" and its damage value, always
				// read from slot 0.
				String curInputItem = InfoHelper.getFullNameForItemStack(this.func_70301_a(0)) + ":" + this.func_70301_a(0).func_77960_j();
				
				HashMap<String, OutputData> outputData = PlenaInanis.saveData.getSieveOutputs(curInputItem);
				String curOutputItem = "";
				
				if (outputData != null)
				{
					// Weighted random pick among the configured outputs
					RandomCollection collection = new RandomCollection();
					Iterator<Map.Entry<String, OutputData>> it = outputData.entrySet().iterator();
					while (it.hasNext())
					{			
						Map.Entry<String, OutputData> entry = it.next();
						
						if (entry != null)
						{
							OutputData tmpOutput = entry.getValue();
							PlenaInanis.logger.debug(tmpOutput.outputName);
							collection.add(tmpOutput.weight, tmpOutput.outputName);
						}
					}
					
					curOutputItem = collection.next();
				}

				// An item with no configured outputs stays in the slot.
				if (curOutputItem.isEmpty())
				{
					return null;
				}
				
				PlenaInanis.logger.debug(curOutputItem.substring(0, curOutputItem.lastIndexOf(":")));
				
				OutputData outputSet = PlenaInanis.saveData.getSieveOutput(curInputItem, curOutputItem);
				
				// Output names have the form "name:damage" and are split at the last colon, so
				// "mod:item:3" gives the item name "mod:item" and damage 3. The name must contain
				// a colon followed by an integer.
				ItemStack dropStack = InfoHelper.getStackWithNullCheck(curOutputItem.substring(0, curOutputItem.lastIndexOf(":")));
				
				PlenaInanis.logger.debug("Damage " + curOutputItem.substring(curOutputItem.lastIndexOf(":") + 1));
				
				if (dropStack != null)
				{
					dropStack.func_77964_b(Integer.parseInt(curOutputItem.substring(curOutputItem.lastIndexOf(":") + 1)));
					// The count falls between minOutput and minOutput + maxOutput - 1. With min 1
					// and max 3, Math.random() * 3 truncates to 0, 1 or 2, giving 1 to 3 items.
					dropStack.field_77994_a = (int) (Math.random() * outputSet.maxOutput) + outputSet.minOutput;
					
					// The entity starts half a block above the block's origin and has
					// field_70159_w, field_70181_x and field_70179_y zeroed before it goes to
					// func_72838_d.
					EntityItem droppedItem = new EntityItem(field_145850_b, field_145851_c, field_145848_d + 0.5D, field_145849_e, dropStack);
					droppedItem.func_70107_b(field_145851_c, field_145848_d + 0.5D, field_145849_e);
					droppedItem.field_70159_w = 0;
					droppedItem.field_70181_x = 0;
					droppedItem.field_70179_y = 0;
					field_145850_b.func_72838_d(droppedItem); 
				
					// Emptying the slot after the drop makes room for the next input. Null is
					// returned because nothing is handed to the caller.
					this.func_70299_a(index, null);
					this.func_70296_d();
					return null;
				}
				else
				{
					// If getStackWithNullCheck cannot resolve the output name, the input stays in
					// the slot.
					return null;
				}
			}
			else
			{
				// Partial take: func_77979_a splits count items off the stored stack, and the
				// remainder is written back through func_70299_a so an emptied stack becomes null.
				ItemStack itemstack = this.func_70301_a(index).func_77979_a(count);
				
				if (this.func_70301_a(index).field_77994_a <= 0)
				{
					this.func_70299_a(index, null);
				}
				else
				{
					this.func_70299_a(index, this.func_70301_a(index));
				}
				
				this.func_70296_d();
				return itemstack;
			}
		}
		else
		{
		    return null;
		}
	}

	@Override
	public ItemStack func_70304_b(int index)
	{
		// Returns whatever was held, possibly null, and leaves the slot empty.
		ItemStack stack = this.func_70301_a(index);
        this.func_70299_a(index, null);
        return stack;
	}

	@Override
	public void func_70299_a(int index, ItemStack stack)
	{
		if (index >= 0 && index < this.func_70302_i_())
		{
			// Oversized stacks are trimmed in place to func_70297_j_, which is 1. A stack of 5 is
			// stored as a single item, and the caller's object is changed as well.
			if ((stack != null) && (stack.field_77994_a > this.func_70297_j_()))
			{
				stack.field_77994_a = this.func_70297_j_();
			}
			
			// A zero-count stack is stored as null, so other slot checks only need a null test.
			if ((stack != null) && (stack.field_77994_a == 0))
			{
				stack = null;
			}
			
			inventory[index] = stack;
			
			// Skipped when field_145850_b is null, so the slot write itself still succeeds.
			if (field_145850_b != null)
			{
				field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
			}
			
			this.func_70296_d();
		}
	}

	@Override
	public String func_145825_b()
	{
		return this.func_145818_k_() ? customName : "container.sieve";
	}

	@Override
	public boolean func_145818_k_()
	{
		return customName != null && !customName.equals("");
	}

	@Override
	public int func_70302_i_()
	{
		return 1;
	}

	@Override
	public int func_70297_j_()
	{
		return 1;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		// Usable only while the tile at its own coordinates is still this object and the player's
		// func_70092_e value at those coordinates is at most 64.0.
		return field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e) == this &&
				player.func_70092_e(field_145851_c, field_145848_d, field_145849_e) <= 64.0D;
	}

	@Override
	public void func_70295_k_()
	{
		// Doesn't do a single thing
	}

	@Override
	public void func_70305_f()
	{
		// Doesn't do a single thing
	}

	@Override
	public boolean func_94041_b(int index, ItemStack stack)
	{
		return true;
	}

	@Override
    public void func_145841_b(NBTTagCompound nbt)
    {
		super.func_145841_b(nbt);
    	
    	nbt.func_74768_a("Direction", direction);
    	nbt.func_74768_a("Progress", sieveProgress);
    	
    	if (this.func_145818_k_())
    	{
    		nbt.func_74778_a("CustomName", this.getCustomName());
    	}
    	
    	// The slot is saved as one compound under "Items" that holds a "Slot" byte of 0 plus the
    	// stack's own fields. An empty slot writes an empty compound.
    	NBTTagCompound stackTag = new NBTTagCompound();
    	
        if (this.func_70301_a(0) != null)
        {
        	stackTag.func_74774_a("Slot", (byte) 0);
        	this.func_70301_a(0).func_77955_b(stackTag);
        }
        
        nbt.func_74782_a("Items", stackTag);
    }
    
    @Override
    public void func_145839_a(NBTTagCompound nbt)
    {
        super.func_145839_a(nbt);
        
		if (nbt.func_74764_b("Direction"))
		{
			direction = nbt.func_74762_e("Direction");
		}
		
		if (nbt.func_74764_b("Progress"))
		{
			sieveProgress = nbt.func_74762_e("Progress");
		}
		
		if (nbt.func_74764_b("CustomName"))
		{
			customName = nbt.func_74779_i("CustomName");
		}
		
		NBTTagCompound stackTag = nbt.func_74775_l("Items");
		// The & 255 turns the signed byte into 0–255. Only 0 is a valid slot here, and
		// func_70299_a ignores any other index.
		int slot = stackTag.func_74771_c("Slot") & 255;
		this.func_70299_a(slot, ItemStack.func_77949_a(stackTag));
    }
    
    @Override
    public Packet func_145844_m() {
    	NBTTagCompound nbt = new NBTTagCompound();
    	func_145841_b(nbt);
		// The packet carries the full NBT from func_145841_b. onDataPacket feeds it back into
		// func_145839_a, so the receiving side mirrors slot, progress, name and direction.
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 1, nbt);
    }

    @Override
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
        func_145839_a(packet.func_148857_g());
    }
 
	public int getDirection()
	{
		return direction;
	}
	
	public void setDirection(int dir)
	{
		direction = dir;
	}
	
	public int getProgress()
	{
		return sieveProgress;
	}
	
	public double getProgressScaled()
	{
		// Maps progress onto 0 to 0.30. With an interval of 10, progress 5 gives 5 * 0.03 = 0.15.
		return sieveProgress * (0.30 / ConfigurationHandler.sieveInterval.getInt());
	}
	
	public void setProgress(int progress)
	{
		sieveProgress = progress;
		
		// Only an exact match triggers a cycle, so the caller must step progress up to the
		// interval value. After func_70298_a runs, progress restarts at 0 whether or not an output
		// was dropped.
		if (sieveProgress == ConfigurationHandler.sieveInterval.getInt())
		{
			this.func_70298_a(0, 1);
			sieveProgress = 0;
		}
		
		if (field_145850_b != null)
		{
			field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
		}
		
		this.func_70296_d();
	}
	
	@Override
	public void func_145845_h()
	{
		// There is no per-tick work; progress moves only through setProgress.
		super.func_145845_h();
	}

}
