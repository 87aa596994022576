// Stand-in for Minecraft's client: the one game instance with its world, player, options, screen and task queues.
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Level f_91073_;
    public ServerPlayer f_91074_;
    public final Options f_91066_ = new Options();
    public final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    public final Queue<Runnable> tasks = new ArrayDeque<>();
    public final Queue<Runnable> server = new ArrayDeque<>();
    public Screen screen;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    // Opens the screen at the GUI size of a 854x480 window, or closes it with null.
    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(427, 240);
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public static class Options {
        public final List<KeyMapping> keyMappings = new ArrayList<>();
        /**
         * Render distance is fixed at 12 here. In the game it is the player's setting.
         */
        private final Option renderDistance = new Option(12);

        public Option m_231984_() {
            return renderDistance;
        }
    }

    public record Option(Integer m_231551_) {
    }
}
