// Stand-in for Minecraft's Screen: a GUI screen holding widgets, sized when it opens.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Screen {
    public final List<Widget> widgets = new ArrayList<>();
    protected final Font f_96547_ = new Font();
    public int f_96543_;
    public int f_96544_;

    protected Screen(Component title) {
    }

    public void init(int width, int height) {
        f_96543_ = width;
        f_96544_ = height;
        m_169413_();
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected <T extends Widget> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    protected void m_169413_() {
        widgets.clear();
    }

    /**
     * Ignores the widgets and returns false, while Minecraft's screen passes the scroll to the
     * child under the mouse.
     */
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        return false;
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        for (Widget widget : widgets) widget.render(graphics);
    }

    /**
     * Draws nothing, unlike Minecraft's, which darkens the screen behind it.
     */
    public void m_280273_(GuiGraphics graphics) {
    }

    public static class Font {
    }

    public abstract static class Widget {
        public final int x;
        public final int y;
        public final int width;
        public final int height;

        protected Widget(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }

        public boolean contains(int mouseX, int mouseY) {
            return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
        }

        public void click() {
        }

        public abstract void render(GuiGraphics graphics);

        protected String bounds() {
            return " at " + x + ", " + y + " size " + width + "x" + height;
        }
    }
}
