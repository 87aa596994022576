/*
 * Button subclass whose constructor passes label, press action, position and size through Button's
 * builder, so a button takes a single constructor call.
 */
package com.example.portaltracker;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class PortalButton extends Button {
    public PortalButton(int x, int y, int width, int height, Component label, Button.OnPress onPress) {
        super(Button.m_253074_(label, onPress)
                .m_252794_(x, y)
                .m_253046_(width, height)
        );
    }
}
