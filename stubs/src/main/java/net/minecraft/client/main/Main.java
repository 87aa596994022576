// Stand-in for the game's start: makes the world, loads the mod jar as Forge does, then plays input lines.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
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
        List<Path> classFiles;
        try (Stream<Path> files = Files.walk(root)) {
            classFiles = files.filter(file -> file.toString().endsWith(".class")).toList();
        }
        for (Path file : classFiles) {
            String name = root.relativize(file).toString().replaceAll("\\.class$", "").replace('/', '.');
            Class<?> type = Class.forName(name, false, loader);
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : gameBus).register(type);
            }
            Mod modClass = type.getAnnotation(Mod.class);
            if (modClass != null && descriptor.matches("(?s).*modId\\s*=\\s*\"" + modClass.value() + "\".*")) {
                type.getConstructor().newInstance();
            }
        }
        modBus.post(new RegisterKeyMappingsEvent(mc.f_91066_.keyMappings));
        modBus.post(new FMLClientSetupEvent());
        gameBus.post(new RegisterCommandsEvent(mc.commands));
        for (KeyMapping key : mc.f_91066_.keyMappings) {
            System.out.println("Controls: " + key.category + " > " + key.name + " = key " + (char) key.key);
        }
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        Main game = new Main(Path.of(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            game.play(line).forEach(System.out::println);
        }
    }

    // Plays one input line, then one client tick; returns the new chat lines and what the open screen draws.
    public List<String> play(String line) {
        String[] words = line.split(" ");
        ServerPlayer player = mc.f_91074_;
        Screen screen = mc.screen;
        List<String> out = new ArrayList<>();
        if (line.startsWith("/")) {
            player.f_108617_.m_246623_(line.substring(1));
        } else if (words[0].equals("key")) {
            for (KeyMapping key : mc.f_91066_.keyMappings) {
                if (key.key == words[1].toUpperCase().charAt(0)) {
                    key.click();
                }
            }
            gameBus.post(new InputEvent.Key());
        } else if (words[0].equals("goto")) {
            String dimension = words.length > 4 ? words[4] : player.level.m_46472_().m_135782_();
            player.level = mc.f_91073_ = levels.computeIfAbsent(dimension, Level::new);
            player.m_6021_(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
        } else if (words[0].equals("type") && screen != null) {
            String text = line.substring(Math.min(5, line.length()));
            screen.widgets.stream().filter(EditBox.class::isInstance).findFirst().ifPresent(box -> ((EditBox) box).setValue(text));
        } else if (words[0].equals("click") && screen != null) {
            int x = Integer.parseInt(words[1]);
            int y = Integer.parseInt(words[2]);
            screen.widgets.stream().filter(widget -> widget.contains(x, y)).findFirst().ifPresent(Screen.Widget::click);
        } else if (words[0].equals("scroll") && screen != null) {
            screen.m_6050_(0, 0, Double.parseDouble(words[1]));
        } else {
            out.add("Unknown input: " + line);
        }
        tick();
        out.addAll(player.chat);
        player.chat.clear();
        if (mc.screen != null) {
            GuiGraphics graphics = new GuiGraphics();
            graphics.lines.add("screen '" + mc.screen.title + "'");
            mc.screen.m_88315_(graphics, 0, 0, 0);
            out.addAll(graphics.lines);
        }
        return out;
    }

    private void tick() {
        for (Runnable task; (task = mc.tasks.poll()) != null; ) {
            task.run();
        }
        loadChunks();
        gameBus.post(new TickEvent.ClientTickEvent());
    }

    private void loadChunks() {
        int distance = mc.f_91066_.m_231984_().m_231551_();
        ServerPlayer.ChunkPos centre = mc.f_91074_.m_146902_();
        for (int x = -distance; x <= distance; x++) {
            for (int z = -distance; z <= distance; z++) {
                mc.f_91073_.m_7726_().m_62227_(centre.f_45578_ + x, centre.f_45579_ + z, true);
            }
        }
    }
}
