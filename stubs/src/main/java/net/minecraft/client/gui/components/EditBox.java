// Stand-in for Minecraft's EditBox: a text field that hands each new value to its responder.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class EditBox extends Screen.Widget {
    private String value = "";
    private Component hint;
    private Consumer<String> responder = text -> {};

    public EditBox(Screen.Font font, int x, int y, int width, int height, Component label) {
        super(x, y, width, height);
    }

    public void m_257771_(Component hint) {
        this.hint = hint;
    }

    public void m_94151_(Consumer<String> responder) {
        this.responder = responder;
    }

    public String m_94155_() {
        return value;
    }

    /**
     * No filter or 32-character limit applies here, unlike Minecraft's EditBox.
     */
    public void setValue(String value) {
        this.value = value;
        responder.accept(value);
    }

    @Override
    public void render(GuiGraphics graphics) {
        graphics.lines.add("box '" + (value.isEmpty() ? hint : value) + "'" + bounds());
    }
}
