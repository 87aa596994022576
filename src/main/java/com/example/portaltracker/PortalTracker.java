/*
 * Mod entry point. The constructor adds a client setup listener on the mod event bus that prints
 * one line. The nested Events class, on the default Forge bus, hands the command dispatcher to
 * CommandRegistrar whenever commands are registered.
 */
package com.example.portaltracker;

import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(PortalTracker.MODID)
public class PortalTracker {
    public static final String MODID = "portaltracker";

    public PortalTracker() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        bus.addListener(this::clientSetup);
    }

    private void clientSetup(final FMLClientSetupEvent event) {
        System.out.println("[PortalTracker] Client setup complete");
    }

    /**
     * No bus or dist is given, so it listens on the default Forge bus on both sides, where
     * RegisterCommandsEvent is posted.
     */
    @Mod.EventBusSubscriber(modid = MODID)
    public static class Events {
        @SubscribeEvent
        public static void registerCommands(RegisterCommandsEvent event) {
            CommandRegistrar.register(event.getDispatcher());
        }
    }
}
