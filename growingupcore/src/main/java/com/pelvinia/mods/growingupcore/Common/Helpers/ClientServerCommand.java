/*
 * Chat command named "csc" that answers non-player senders with a usage line, or with a permission
 * notice when the sender fails its check. Player senders are handed to func_71521_c instead. Any
 * exception from either path is printed to standard output rather than propagated.
 */
package com.pelvinia.mods.growingupcore.Common.Helpers;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;

/**
 * Command "csc"; non-player senders receive a syntax or permission message.
 */
public class ClientServerCommand extends CommandBase {

    @Override
    public String func_71517_b() {
        return "csc";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        String s = "Syntax: <stat name> <value>";

        // The permission message replaces the syntax line only in the text sent to non-players;
        // failing the check does not stop a player sender from reaching func_71521_c.
        if(!func_71519_b(sender))
        {
            s = "Permission not sufficient.";
        }
        try
        {
            if (sender instanceof EntityPlayerMP) {
                func_71521_c(sender);
            } else {
                sender.func_145747_a(new ChatComponentText(s));
            }
        }
        catch(Exception e)
        {
            System.out.println("Exception handling Growing Up! command");
            e.printStackTrace();
        }
    }

    public boolean func_71519_b(ICommandSender sender)
    {
        return sender.func_70003_b(func_82362_a(), func_71517_b());
    }
}
