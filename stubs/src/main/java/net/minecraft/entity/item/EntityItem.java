// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    private final ItemStack stack;

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        super(world);
        this.stack = stack;
        func_70107_b(x, y, z);
    }

    public ItemStack func_92059_d() { return stack; }

    public String func_70005_c_() { return "item " + stack; }

    public String toString() {
        return "EntityItem " + stack + " at " + field_70165_t + ", " + field_70163_u + ", " + field_70161_v
                + " motion " + field_70159_w + ", " + field_70181_x + ", " + field_70179_y;
    }
}
