/*
 * Food item that, when eaten, gives the eater a new copy of each stored potion effect, but only
 * when world.field_72995_K is false. All instances share the radMeds texture name and the mod's
 * creative tab.
 */
package com.pelvinia.mods.growingupcore.Common.Items;

import com.pelvinia.mods.growingupcore.GrowingUpCore;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class ItemBuffStat extends ItemFood {

    private PotionEffect[] effects;

    public ItemBuffStat(String unlocalizedName, int healAmount, float saturationModifier, boolean isWolfsFavoriteMeat, PotionEffect... effects) {
        super(healAmount, saturationModifier, isWolfsFavoriteMeat);
        this.func_77655_b(unlocalizedName);
        System.out.print(unlocalizedName);

        this.func_77637_a(GrowingUpCore.tabGrowingUpCore);
        this.func_111206_d("growingupcore:radMeds");
        this.effects = effects;
    }

    protected void func_77849_c(ItemStack stack, World world, EntityPlayer player) {
        super.func_77849_c(stack, world, player);

        for(int i = 0; i < this.effects.length; ++i) {
            // Null entries and effects whose func_76456_a is zero or less are skipped. The player
            // receives a new PotionEffect built from the stored one's values rather than the
            // stored object itself.
            if (!world.field_72995_K && this.effects[i] != null && this.effects[i].func_76456_a() > 0) {
                player.func_70690_d(new PotionEffect(this.effects[i].func_76456_a(), this.effects[i].func_76459_b(), this.effects[i].func_76458_c(), this.effects[i].func_82720_e()));
            }
        }
        // Prints the name after its first dot, so a name such as "item.radMeds" prints "radMeds".
        // With no dot, indexOf gives -1 and the whole name prints.
        System.out.println("Stuff: " + this.func_77658_a().substring(this.func_77658_a().indexOf(".")+1));
    }
}
