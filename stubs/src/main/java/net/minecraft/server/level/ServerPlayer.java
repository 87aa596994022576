// Stand-in for Minecraft's player, the client's and the server's in one: position, level, chat and connection.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class ServerPlayer {
    public final Connection f_108617_ = new Connection();
    /**
     * Messages stay in this list for Main.play to read and clear; Minecraft's sendSystemMessage
     * sends them to the client instead.
     */
    public final List<String> chat = new ArrayList<>();
    public Level level;
    public double x;
    public double y;
    public double z;

    public ServerPlayer(Level level, double x, double y, double z) {
        this.level = level;
        m_6021_(x, y, z);
    }

    public ChunkPos m_146902_() {
        BlockPos pos = m_20183_();
        return new ChunkPos(pos.m_123341_() >> 4, pos.m_123343_() >> 4);
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public Level m_9236_() {
        return level;
    }

    public void m_213846_(Component message) {
        chat.add(message.toString());
    }

    public void m_6021_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class Connection {
        // Queues the command for the server, which runs it after the client's tasks; parse errors go to chat.
        public void m_246623_(String command) {
            Minecraft.m_91087_().server.add(() -> {
                try {
                    Minecraft.m_91087_().commands.execute(command, new CommandSourceStack(ServerPlayer.this));
                } catch (CommandDispatcher.SyntaxException e) {
                    m_213846_(Component.m_237113_(e.getMessage()));
                }
            });
        }
    }

    public static class ChunkPos {
        public final int f_45578_;
        public final int f_45579_;

        ChunkPos(int x, int z) {
            f_45578_ = x;
            f_45579_ = z;
        }
    }
}
