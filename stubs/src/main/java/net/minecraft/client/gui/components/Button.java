// Stand-in for Minecraft's Button: a labelled widget that runs its press handler when clicked.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class Button extends Screen.Widget {
    private final Component label;
    private final OnPress onPress;

    protected Button(Builder builder) {
        super(builder.x, builder.y, builder.width, builder.height);
        label = builder.label;
        onPress = builder.onPress;
    }

    public static Builder m_253074_(Component label, OnPress onPress) {
        return new Builder(label, onPress);
    }

    @Override
    public void click() {
        // Always runs the handler, whereas Minecraft's Button ignores clicks while inactive or
        // hidden.
        onPress.onPress(this);
    }

    @Override
    public void render(GuiGraphics graphics) {
        // Records a text line of label and bounds instead of drawing, for Main.play to return.
        graphics.lines.add("button '" + label + "'" + bounds());
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {
        private final Component label;
        private final OnPress onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        private Builder(Component label, OnPress onPress) {
            this.label = label;
            this.onPress = onPress;
        }

        public Builder m_252794_(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder m_253046_(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder m_252987_(int x, int y, int width, int height) {
            return m_252794_(x, y).m_253046_(width, height);
        }

        public Button m_253136_() {
            return new Button(this);
        }
    }
}
