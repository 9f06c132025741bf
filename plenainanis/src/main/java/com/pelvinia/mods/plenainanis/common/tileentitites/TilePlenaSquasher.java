/*
 * Models a one-slot block that converts its held item into a randomly chosen output once its
 * progress reaches 15. A caller passes a progress value to setProgress. While the slot holds an
 * item and the value equals 15, func_70298_a(0, 1) looks up weighted outputs in
 * PlenaInanis.saveData by the item's name and damage, drops the chosen stack as an EntityItem
 * above the block and clears the slot. removeBlock gives the held item back without converting it.
 * State is saved and synced through a single NBT write and read pair shared by world saving and
 * the update packet.
 */
package com.pelvinia.mods.plenainanis.common.tileentitites;

import com.pelvinia.mods.plenainanis.PlenaInanis;
import com.pelvinia.mods.plenainanis.common.helpers.InfoHelper;
import com.pelvinia.mods.plenainanis.common.helpers.OutputData;
import com.pelvinia.mods.plenainanis.common.helpers.RandomCollection;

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

public class TilePlenaSquasher extends TileEntity implements IInventory {

	private int direction;
	/**
	 * Set through setProgress and reset to 0 after each conversion at 15.
	 */
	private int smashProgress;
	private String customName;
	private ItemStack[] inventory;

	public TilePlenaSquasher()
	{
		smashProgress = 0;
		// Because the default is non-empty, func_145825_b returns "Squasher" instead of
		// "container.squasher" unless the name is cleared.
		customName = "Squasher";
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
			// While stored stacks are held to one item, any count of 1 or more lands here. The
			// input is then converted, not returned.
			if (this.func_70301_a(index).field_77994_a <= count)
			{
				// The lookup key is the item's full name, ":" and its damage, always taken from
				// slot 0.
				String curInputItem = InfoHelper.getFullNameForItemStack(this.func_70301_a(0)) + ":" + this.func_70301_a(0).func_77960_j();

				HashMap<String, OutputData> outputData = PlenaInanis.saveData.getSquasherOutputs(curInputItem);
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

				OutputData outputSet = PlenaInanis.saveData.getSquasherOutput(curInputItem, curOutputItem);
				// Output names are "name:damage" split at the last colon, so "mod:item:3" resolves
				// "mod:item" with damage 3.
				ItemStack dropStack = InfoHelper.getStackWithNullCheck(curOutputItem.substring(0, curOutputItem.lastIndexOf(":")));

				if (dropStack != null)
				{
					dropStack.func_77964_b(Integer.parseInt(curOutputItem.substring(curOutputItem.lastIndexOf(":") + 1)));
					// The count ranges from minOutput to minOutput + maxOutput - 1. With min 2 and
					// max 2, the truncated random part is 0 or 1, giving 2 or 3 items.
					dropStack.field_77994_a = (int) (Math.random() * outputSet.maxOutput) + outputSet.minOutput;
					
					EntityItem droppedItem = new EntityItem(field_145850_b, field_145851_c, field_145848_d + 0.5D, field_145849_e, dropStack);
					// The entity is moved up to 1.65 above the block's origin after construction.
					// Only field_70159_w and field_70179_y are zeroed; field_70181_x keeps the
					// value the constructor gave it.
					droppedItem.func_70107_b(field_145851_c, field_145848_d + 1.65D, field_145849_e);
					droppedItem.field_70159_w = 0;
					droppedItem.field_70179_y = 0;
					field_145850_b.func_72838_d(droppedItem); 

					// Emptying the slot after the drop makes room for the next input. Null is
					// returned because nothing goes to the caller.
					this.func_70299_a(index, null);
					this.func_70296_d();
					return null;
				}
				else
				{
					// If the output name cannot be resolved, the input stays in the slot.
					return null;
				}
			}
			else
			{
				// Partial take: func_77979_a splits count items off, and the remainder is written
				// back so an emptied stack becomes null.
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
		ItemStack stack = this.func_70301_a(index);
		this.func_70299_a(index, null);
		return stack;
	}

	@Override
	public void func_70299_a(int index, ItemStack stack)
	{
		if (index >= 0 && index < this.func_70302_i_())
		{
			// Oversized stacks are trimmed in place to func_70297_j_, which is 1, so the caller's
			// object is changed too.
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
		return this.func_145818_k_() ? customName : "container.squasher";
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
		// Returns false for every player.
		return false;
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
		nbt.func_74768_a("Progress", smashProgress);

		if (this.func_145818_k_())
		{
			nbt.func_74778_a("CustomName", this.getCustomName());
		}

		// The slot is saved as a single compound under "Items" with a "Slot" byte of 0. An empty
		// slot writes an empty compound.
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
			smashProgress = nbt.func_74762_e("Progress");
		}

		if (nbt.func_74764_b("CustomName"))
		{
			customName = nbt.func_74779_i("CustomName");
		}

		NBTTagCompound stackTag = nbt.func_74775_l("Items");
		// The & 255 turns the signed byte into 0–255. Only 0 is in range, and func_70299_a ignores
		// anything else.
		int slot = stackTag.func_74771_c("Slot") & 255;
		this.func_70299_a(slot, ItemStack.func_77949_a(stackTag));
	}

	@Override
	public Packet func_145844_m() {
		NBTTagCompound nbt = new NBTTagCompound();
		func_145841_b(nbt);
		// The full NBT from func_145841_b travels in the packet, and onDataPacket reads it back
		// through func_145839_a.
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 1, nbt);
	}

	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
		func_145839_a(packet.func_148857_g());
	}

	public int getProgress()
	{
		return smashProgress;
	}

	public double getProgressScaled()
	{
		// Progress 8 gives 0.3. Progress 15 would give 0.5625, but setProgress resets 15 to 0 at
		// once.
		return smashProgress * 0.0375;
	}

	public void setProgress(int progress, EntityPlayer player)
	{
		// With an empty slot the call does nothing, so progress cannot build up without an item.
		// The player argument is not used.
		if (this.func_70301_a(0) != null)
		{
			smashProgress = progress;

			// Only exactly 15 triggers conversion. Progress restarts at 0 afterwards even when no
			// output was dropped.
			if (smashProgress == 15)
			{
				this.func_70298_a(0, 1);
				smashProgress = 0;
			}

			if (field_145850_b != null)
			{
				field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
			}

			this.func_70296_d();
		}
	}

	public int getDirection()
	{
		return direction;
	}

	public void setDirection(int dir)
	{
		direction = dir;
	}

	/**
	 * Empty body, so nothing advances per tick.
	 */
	@Override
	public void func_145845_h()
	{
	}

	// Empties the slot and pops the held stack upward into the world
	public void removeBlock(EntityPlayer player)
	{
		// itemStack keeps the reference after the slot is emptied, so that same object is placed
		// in the EntityItem.
		ItemStack itemStack = this.func_70301_a(0);
		this.func_70299_a(0, null);
		EntityItem droppedItem = new EntityItem(field_145850_b, field_145851_c, field_145848_d + 0.5D, field_145849_e, itemStack);
		droppedItem.func_70016_h(0.0D, 0.25D, 0.0D);
		field_145850_b.func_72838_d(droppedItem);
		this.func_70296_d();
	}

}
