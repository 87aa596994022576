/*
 * Tests the portal-tracker mod end to end by starting the game once for the whole class and
 * driving it with text input lines through Main.play. Each call returns the new chat lines
 * followed by what the open screen draws, and the helpers below pick row labels and row positions
 * out of those lines. The game is static and shared, so reset puts every test back at an empty
 * portal list, no open screen and the player at 0, 64, 0 in the overworld. Output printed while
 * the game starts is captured once, so tests can check what the mod reported when it loaded.
 */
package com.example.portaltracker;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// One game per process: every test plays its lines into the game started here.
class PortalTrackerTest {
    /**
     * The same singleton that Main sets up, so tests can read the player, level and open screen
     * directly.
     */
    private static final Minecraft mc = Minecraft.m_91087_();
    /**
     * Holds everything printed while the game and mod start; written only in start.
     */
    private static final ByteArrayOutputStream started = new ByteArrayOutputStream();
    private static Main game;

    @BeforeAll
    static void start() throws Exception {
        PrintStream out = System.out;
        // System.out is swapped only around the constructor, so the controls list and the mod's
        // setup message land in started and later prints go back to the console.
        System.setOut(new PrintStream(started, true));
        game = new Main(Path.of("target/classes"));
        System.setOut(out);
    }

    @BeforeEach
    void reset() {
        PortalDataManager.getPortals().clear();
        // Passing null closes any screen left open by the previous test.
        mc.m_91152_(null);
        // Naming the dimension also switches back to the overworld after a test that went to the
        // nether.
        play("goto 0 64 0 minecraft:overworld");
    }

    private static List<String> play(String... lines) {
        List<String> out = new ArrayList<>();
        // Each line gets its own tick, so a command queued by one line has run and printed before
        // the next line is played.
        for (String line : lines) out.addAll(game.play(line));
        return out;
    }

    // The labels of the screen's rows, and the y of the row of one name.
    private static Set<String> rows(List<String> out) {
        // Portal rows are the drawn lines positioned at x 93, and the label sits between the first
        // pair of single quotes: "button 'lava (Nether)' at 93, 60 size ..." gives "lava
        // (Nether)".
        return out.stream().filter(l -> l.contains("' at 93, ")).map(l -> l.split("'")[1]).collect(Collectors.toSet());
    }

    private static String rowY(List<String> out, String name) {
        // Takes the y after " at 93, " on the row whose label starts with the name: "button 'lava
        // (Nether)' at 93, 60 size ..." gives "60".
        return out.stream().filter(l -> l.startsWith("button '" + name + " (")).findFirst().orElseThrow().split(" at 93, ")[1].split(" ")[0];
    }

    private static boolean flagged(int x, int z) {
        // Passing false reads the chunk without loading it.
        return mc.f_91073_.m_7726_().m_62227_(x, z, false).flagged;
    }

    @Test
    void modLoadsAndRunsACommand() {
        assertTrue(started.toString().contains("[PortalTracker] Client setup complete"));
        // After reset the player stands at 0, 64, 0, which is the position saved.
        assertEquals(List.of("✅ Saved portal 'home' at 0, 64, 0 in minecraft:overworld"), play("/saveportal home"));
    }

    @Test
    void saveTakesAQuotedNameAndNeedsOne() {
        List<String> out = play("/saveportal \"my base\"", "/saveportal");
        assertEquals("✅ Saved portal 'my base' at 0, 64, 0 in minecraft:overworld", out.get(0));
        // With no name, the command has no argument to parse and the bare literal runs nothing, so
        // the dispatcher reports an incomplete command.
        assertTrue(out.get(1).startsWith("Unknown or incomplete command"));
    }

    @Test
    void loadTeleportsToTheBlockCentreInTheSameDimensionOnly() {
        // Index 1 is the load's reply, because the save prints one line and goto prints none.
        assertEquals("🌀 Teleported to 'home'.", play("/saveportal home", "goto 40 70 -12", "/loadportal home").get(1));
        // The saved block 0, 64, 0 is entered at its centre, 0.5 on x and z, with y unchanged.
        assertEquals(List.of(0.5, 64.0, 0.5), List.of(mc.f_91074_.x, mc.f_91074_.y, mc.f_91074_.z));
        assertEquals(List.of("⚠️ No portal named 'nowhere' found.", "⚠️ Must be in the same dimension to teleport."),
                play("/loadportal nowhere", "goto 3 64 3 minecraft:the_nether", "/loadportal home"));
    }

    @Test
    void removeForgetsTheName() {
        assertEquals(List.of("❌ Removed portal 'home'.", "⚠️ No portal named 'home' found."),
                play("/saveportal home", "/removeportal home", "/removeportal home").subList(1, 3));
    }

    @Test
    void keyOIsInTheControlsAndOpensTheScreen() {
        assertTrue(started.toString().contains("Controls: Portal Tracker > Open Portal GUI = key O"));
        play("key P");
        assertNull(mc.screen);
        // 213 is half of the 427-wide screen, rounded down.
        assertTrue(play("key O").contains("text 'My Saved Portals' centred at 213, 15"));
    }

    @Test
    void screenSearchesByNameOrDimension() {
        // The quotes keep the space inside one name; lava and ash are saved in the nether after
        // the goto.
        play("/saveportal \"north gate\"", "goto 0 64 0 minecraft:the_nether", "/saveportal lava", "/saveportal ash");
        assertEquals(Set.of("north gate (Overworld)", "lava (Nether)", "ash (Nether)"), rows(play("key O")));
        // "neth" matches the Nether label rather than a portal name; "GATE" on the next line shows
        // the match ignores case.
        assertEquals(Set.of("lava (Nether)", "ash (Nether)"), rows(play("type neth")));
        assertEquals(Set.of("north gate (Overworld)"), rows(play("type GATE")));
        // "type " sets an empty search, which shows every row again.
        assertEquals(3, rows(play("type ")).size());
    }

    @Test
    void scrollStopsAtTheEndWithTheThumbAtTheTrackBottom() {
        // Eight portals are more than fit in the list, so it can scroll.
        for (int i = 0; i < 8; i++) play("/saveportal p" + i);
        assertTrue(play("key O").contains("rect 412, 70 to 417, 154"));
        assertTrue(play("scroll -1").contains("button 'TP' at 223, 60 size 40x20"));
        // The thumb keeps its height of 84 and moves down by 46, so a scroll far past the end
        // stops with its bottom at 200.
        assertTrue(play("scroll -100").contains("rect 412, 116 to 417, 200"));
        // Scrolling back up by a large amount returns the first row to y 70.
        assertTrue(play("scroll 100").contains("button 'TP' at 223, 70 size 40x20"));
    }

    @Test
    void tpSendsANameWithASpaceOrAQuote() {
        // The Java literal gives the input /saveportal "a \"b", which parses to the name a "b; the
        // next goto moves away so the teleport can be seen.
        List<String> screen = play("goto -20 70 5", "/saveportal \"a \\\"b\"", "goto 99 64 0", "key O");
        // x 230 lies inside the TP button, which spans 223 to 262.
        assertTrue(play("click 230 " + rowY(screen, "a \"b")).contains("🌀 Teleported to 'a \"b'."));
        // Block -20 entered at its centre gives -19.5.
        assertEquals(-19.5, mc.f_91074_.x);
    }

    @Test
    void removeKeepsTheSearchStillTyped() {
        play("/saveportal home", "goto 0 64 0 minecraft:the_nether", "/saveportal lava", "/saveportal ash", "key O");
        // x 270 is right of the TP button and hits that row's remove button.
        List<String> out = play("click 270 " + rowY(play("type neth"), "lava"));
        // Both the command's chat reply and the screen's own message appear.
        assertTrue(out.containsAll(List.of("❌ Removed portal 'lava'.", "❌ Portal 'lava' removed.")));
        // The search "neth" is still applied after the removal, so only the other nether portal
        // remains.
        assertEquals(Set.of("ash (Nether)"), rows(out));
    }

    @Test
    void chunkOptimizerFlagsLoadedChunksBeyondHalfTheRenderDistance() {
        // Half of render distance 12 is 96 blocks: (6, 0) is 96 blocks off, (4, 4) 90.5 and (5, 5) 113.1.
        assertEquals(List.of(false, true, true, false, true), List.of(flagged(6, 0), flagged(7, 0), flagged(-7, 0), flagged(4, 4), flagged(5, 5)));
        // 400 >> 4 puts the player in chunk 25, so chunks 31 and 18 are 6 and 7 chunks off,
        // matching (6, 0) and (-7, 0) before the move.
        play("goto 400 64 0");
        assertEquals(List.of(false, true, true), List.of(flagged(31, 0), flagged(32, 0), flagged(18, 0)));
    }

    @Test
    void portalButtonHasItsBoundsAndHandler() {
        List<Object> pressed = new ArrayList<>();
        PortalButton button = new PortalButton(10, 20, 80, 24, Component.m_237113_("Go"), pressed::add);
        button.click();
        // The press handler receives the button itself.
        assertEquals(List.of(10, 20, 80, 24, button), List.of(button.x, button.y, button.width, button.height, pressed.get(0)));
    }
}
