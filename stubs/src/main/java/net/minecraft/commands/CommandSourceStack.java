// Stand-in for Minecraft's CommandSourceStack: the player who runs a command.
package net.minecraft.commands;

import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(ServerPlayer m_81375_) {
}
