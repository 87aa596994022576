// Stand-in for Minecraft's CommandSourceStack: who runs a command.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;

    public CommandSourceStack(ServerPlayer player) {
        this.player = player;
    }

    public ServerPlayer m_81375_() throws CommandDispatcher.SyntaxException {
        if (player == null) {
            throw new CommandDispatcher.SyntaxException("A player is required to run this command here");
        }
        return player;
    }
}
