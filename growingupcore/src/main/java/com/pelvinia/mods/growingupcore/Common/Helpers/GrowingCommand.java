/*
 * Command subclass with no behaviour: both string overrides return null and the handler ignores
 * its sender and arguments.
 */
package com.pelvinia.mods.growingupcore.Common.Helpers;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;

public class GrowingCommand extends CommandBase {
	
    @Override
    public String func_71517_b() {
        return null;
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return null;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {

    }

    
}
