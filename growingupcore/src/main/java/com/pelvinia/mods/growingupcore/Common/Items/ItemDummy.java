/*
 * Plain item named "dummy" whose texture name is the lower-cased mod id followed by
 * ":GrowingUpCore".
 */
package com.pelvinia.mods.growingupcore.Common.Items;

import com.pelvinia.mods.growingupcore.Config.GrowingUpCoreReference;

import net.minecraft.item.Item;

public class ItemDummy extends Item {

    public ItemDummy(){
        super();
        this.func_77655_b("dummy");

        this.func_111206_d(new StringBuilder().append(GrowingUpCoreReference.MODID.toLowerCase()).append(":").append("GrowingUpCore").toString());
    }

}
