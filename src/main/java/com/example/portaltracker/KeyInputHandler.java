/*
 * Declares one key mapping with O as its default key and registers it through the nested class on
 * the mod event bus. On each key input event on the client, it opens a fresh PortalListScreen when
 * m_90859_() returns true.
 */
package com.example.portaltracker;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = PortalTracker.MODID, value = Dist.CLIENT)
public class KeyInputHandler {
    public static final KeyMapping OPEN_GUI_KEY = new KeyMapping(
            "Open Portal GUI",
            GLFW.GLFW_KEY_O,
            "Portal Tracker"
    );

    // Forge posts RegisterKeyMappingsEvent on the mod bus, so this listener subscribes there.
    @Mod.EventBusSubscriber(modid = PortalTracker.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModEvents {
        @SubscribeEvent
        public static void onKeyRegister(RegisterKeyMappingsEvent event) {
            event.register(OPEN_GUI_KEY);
        }
    }

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        if (OPEN_GUI_KEY.m_90859_()) {
            // A new screen is built each time, so its list is reloaded from PortalDataManager
            // rather than kept between openings.
            Minecraft.m_91087_().m_91152_(new PortalListScreen());
        }
    }
}
