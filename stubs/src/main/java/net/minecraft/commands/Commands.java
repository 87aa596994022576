// Stand-in for Minecraft's Commands: literal and argument nodes for commands run by a CommandSourceStack.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

public class Commands {
    public static CommandDispatcher.Builder<CommandSourceStack> m_82127_(String name) {
        return new CommandDispatcher.Builder<>(name, null);
    }

    public static CommandDispatcher.Builder<CommandSourceStack> m_82129_(String name, StringArgumentType type) {
        return new CommandDispatcher.Builder<>(name, type);
    }
}
