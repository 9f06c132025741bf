// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class EntityLivingBase extends Entity {
    private float health = 20.0F;
    protected final Map<Integer, PotionEffect> activePotionsMap = new LinkedHashMap<Integer, PotionEffect>();

    public EntityLivingBase(World world) { super(world); }

    public float func_110143_aJ() { return health; }

    public void func_70606_j(float value) { health = Math.max(0.0F, Math.min(value, 20.0F)); }

    public boolean func_70644_a(Potion potion) { return activePotionsMap.containsKey(potion.field_76415_H); }

    public PotionEffect func_70660_b(Potion potion) { return activePotionsMap.get(potion.field_76415_H); }

    public void func_82170_o(int id) { activePotionsMap.remove(id); }

    /**
     * Replaces any effect with the same id; the host instead combines it into the existing one,
     * after checking that it may apply.
     */
    public void func_70690_d(PotionEffect effect) { activePotionsMap.put(effect.func_76456_a(), effect); }

    /**
     * Returns a copy, where the host hands out its live values view.
     */
    public Collection<PotionEffect> func_70651_bq() { return new ArrayList<PotionEffect>(activePotionsMap.values()); }

    public void func_70634_a(double x, double y, double z) { func_70107_b(x, y, z); }

    /** Damage, unless a LivingHurtEvent handler cancels it. */
    public boolean func_70097_a(float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(this, amount))) return false;
        func_70606_j(health - amount);
        return true;
    }

    /** Forge's living update, then the effects count down (the host removes none itself). */
    public void func_70071_h_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) return;
        for (PotionEffect effect : func_70651_bq()) effect.countDown();
    }
}
