// Stand-in for the game's start: makes the world, loads the mod jar as Forge does, then plays input lines.
package net.minecraft.client.main;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Main {
    private final Minecraft mc = Minecraft.m_91087_();
    private final IEventBus gameBus = new IEventBus();
    private final Map<String, Level> levels = new HashMap<>();

    // mod: the mod jar, or a folder of its classes and META-INF/mods.toml.
    public Main(Path mod) throws Exception {
        mc.f_91073_ = levels.computeIfAbsent("minecraft:overworld", Level::new);
        mc.f_91074_ = new ServerPlayer(mc.f_91073_, 0, 64, 0);
        loadChunks();
        Path root = Files.isDirectory(mod) ? mod : FileSystems.newFileSystem(mod).getPath("/");
        String descriptor = Files.readString(root.resolve("META-INF/mods.toml"));
        ClassLoader loader = new URLClassLoader(new URL[] {mod.toUri().toURL()}, Main.class.getClassLoader());
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        try (var files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(".class", "").replace('/', '.');
                Class<?> type = Class.forName(name, false, loader);
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                // Forge registers a subscriber only for the sides in its value and for its modid;
                // here every annotated class goes on the bus it names.
                if (subscriber != null) (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : gameBus).register(type);
                Mod modClass = type.getAnnotation(Mod.class);
                if (modClass != null && descriptor.matches("(?s).*modId\\s*=\\s*\"" + modClass.value() + "\".*")) {
                    type.getConstructor().newInstance();
                }
            }
        }
        modBus.post(new RegisterKeyMappingsEvent(mc.f_91066_.keyMappings));
        modBus.post(new FMLClientSetupEvent());
        // Commands are registered once at startup, while Forge posts this event each time a server
        // loads or reloads its commands.
        gameBus.post(new RegisterCommandsEvent(mc.commands));
        for (var key : mc.f_91066_.keyMappings) {
            System.out.println("Controls: " + key.category + " > " + key.name + " = key " + (char) key.key);
        }
    }

    public static void main(String[] args) throws Exception {
        Main game = new Main(Path.of(args[0]));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) game.play(in.nextLine()).forEach(System.out::println);
    }

    // Plays one input line, then one client tick; returns the new chat lines and what the open screen draws.
    public List<String> play(String line) {
        String[] words = line.split(" ");
        var player = mc.f_91074_;
        var screen = mc.screen;
        List<String> out = new ArrayList<>();
        if (line.startsWith("/")) {
            player.f_108617_.m_246623_(line.substring(1));
        } else if (words[0].equals("key")) {
            mc.f_91066_.keyMappings.stream().filter(key -> key.key == words[1].toUpperCase().charAt(0)).forEach(key -> key.click());
            gameBus.post(new InputEvent.Key());
        } else if (words[0].equals("goto")) {
            player.level = mc.f_91073_ = levels.computeIfAbsent(words.length > 4 ? words[4] : player.level.m_46472_().m_135782_(), Level::new);
            player.m_6021_(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
        } else if (screen != null && words[0].equals("type")) {
            String text = line.substring(Math.min(5, line.length()));
            screen.widgets.stream().filter(EditBox.class::isInstance).findFirst().ifPresent(box -> ((EditBox) box).setValue(text));
        } else if (screen != null && words[0].equals("click")) {
            int x = Integer.parseInt(words[1]);
            int y = Integer.parseInt(words[2]);
            screen.widgets.stream().filter(widget -> widget.contains(x, y)).findFirst().ifPresent(widget -> widget.click());
        } else if (screen != null && words[0].equals("scroll")) {
            screen.m_6050_(0, 0, Double.parseDouble(words[1]));
        } else {
            out.add("Unknown input: " + line);
        }
        tick();
        out.addAll(player.chat);
        player.chat.clear();
        if (mc.screen != null) {
            GuiGraphics graphics = new GuiGraphics();
            mc.screen.m_88315_(graphics, 0, 0, 0);
            out.addAll(graphics.lines);
        }
        return out;
    }

    private void tick() {
        for (var queue : List.of(mc.tasks, mc.server)) {
            // Client tasks, then queued server tasks, run on this one thread within the tick, so a
            // command sent by a line has run before play returns; in Minecraft the server runs on
            // its own thread.
            for (Runnable task; (task = queue.poll()) != null; ) task.run();
        }
        loadChunks();
        // Posted once per tick with no phase, where Forge posts ClientTickEvent twice each tick,
        // at its start and at its end.
        gameBus.post(new TickEvent.ClientTickEvent());
    }

    // Loads the chunks within the render distance square around the player, as the server sends them.
    private void loadChunks() {
        int distance = mc.f_91066_.m_231984_().m_231551_();
        var centre = mc.f_91074_.m_146902_();
        for (int x = -distance; x <= distance; x++) {
            for (int z = -distance; z <= distance; z++) {
                mc.f_91073_.m_7726_().m_62227_(centre.f_45578_ + x, centre.f_45579_ + z, true);
            }
        }
    }
}
