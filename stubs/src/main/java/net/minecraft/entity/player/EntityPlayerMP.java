// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraft.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

/** The server's player; its potion effects are sent to the client logged in as it. */
public class EntityPlayerMP extends EntityPlayer {
    public NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer(this);

    public EntityPlayerMP(World world, String name) { super(world, name); }

    public void func_70690_d(PotionEffect effect) {
        super.func_70690_d(effect);
        EntityPlayer client = clientPlayer();
        if (client != null) client.func_70690_d(new PotionEffect(effect.func_76456_a(), effect.func_76459_b(), effect.func_76458_c(), effect.func_82720_e()));
    }

    public void func_82170_o(int id) {
        super.func_82170_o(id);
        EntityPlayer client = clientPlayer();
        if (client != null) client.func_82170_o(id);
    }

    private EntityPlayer clientPlayer() {
        EntityPlayer client = Minecraft.func_71410_x().field_71439_g;
        return client != null && client != this && client.func_70005_c_().equals(func_70005_c_()) ? client : null;
    }
}
