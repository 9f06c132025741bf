package com.pelvinia.mods.growingupcore.Client.Handlers;

import com.pelvinia.mods.growingupcore.Client.Renderers.GUI.GuiStartGrowing;
import com.pelvinia.mods.growingupcore.Common.Containers.NullContainer;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * GUI id 0 is the start screen on the client and the empty container on the server.
 */
public class GuiHandler implements IGuiHandler
{
    @Override
    public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
    {
        return ID == 0 ? new NullContainer() : null;
    }

    @Override
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
    {
        return ID == 0 ? new GuiStartGrowing() : null;
    }
}
