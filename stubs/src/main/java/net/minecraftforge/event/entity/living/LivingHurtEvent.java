// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;

public class LivingHurtEvent extends LivingEvent {
    public float ammount;

    public LivingHurtEvent(EntityLivingBase entity, float ammount) {
        super(entity);
        this.ammount = ammount;
    }
}
