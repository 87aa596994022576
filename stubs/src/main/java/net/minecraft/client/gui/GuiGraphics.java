// Stand-in for Minecraft's GuiGraphics: draws by writing a line of text for each call.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;

public class GuiGraphics {
    public final List<String> lines = new ArrayList<>();

    public void m_280137_(Screen.Font font, String text, int x, int y, int colour) {
        lines.add("text '" + text + "' centred at " + x + ", " + y);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int colour) {
        lines.add("rect " + x1 + ", " + y1 + " to " + x2 + ", " + y2);
    }
}
