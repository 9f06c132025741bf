// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraft.item;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

public class ItemStack {
    public int field_77994_a;
    private final Item item;
    private int damage;

    public ItemStack(Item item) { this(item, 1, 0); }

    public ItemStack(Block block) { this(Item.func_150898_a(block), 1, 0); }

    public ItemStack(Item item, int size, int damage) {
        this.item = item;
        this.field_77994_a = size;
        this.damage = damage;
    }

    public Item func_77973_b() { return item; }

    public int func_77960_j() { return damage; }

    public void func_77964_b(int damage) { this.damage = damage; }

    public ItemStack func_77979_a(int amount) {
        ItemStack split = new ItemStack(item, amount, damage);
        field_77994_a -= amount;
        return split;
    }

    public NBTTagCompound func_77955_b(NBTTagCompound tag) {
        // The id is written as a registry name string here; the game writes the numeric item id as
        // a short, and writes Damage as a short, not an int.
        tag.func_74778_a("id", GameRegistry.findUniqueIdentifierFor(item).toString());
        tag.func_74774_a("Count", (byte) field_77994_a);
        tag.func_74768_a("Damage", damage);
        return tag;
    }

    /** Null when the tag names no known item. */
    public static ItemStack func_77949_a(NBTTagCompound tag) {
        String id = tag.func_74779_i("id");
        Item item = id.indexOf(':') < 0 ? null : GameRegistry.findItem(id.substring(0, id.indexOf(':')), id.substring(id.indexOf(':') + 1));
        return item == null ? null : new ItemStack(item, tag.func_74771_c("Count"), tag.func_74762_e("Damage"));
    }

    public String toString() { return field_77994_a + "x" + item.func_77658_a() + "@" + damage; }
}
