/*
 * Keeps named portal positions in a static in-memory map and serves the three commands. Saving
 * stores the m_20183_() position and the dimension id string under a name. Loading moves the
 * player to a saved position only when the dimension ids match, and removing deletes the name.
 * Each outcome is sent to the player as a chat message. getPortals exposes the same map for the
 * list screen.
 */
package com.example.portaltracker;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class PortalDataManager {

    public static class SavedPortal {
        public final BlockPos pos;
        public final String dimension;

        public SavedPortal(BlockPos pos, String dimension) {
            this.pos = pos;
            this.dimension = dimension;
        }
    }

    /**
     * Keys are exact, case-sensitive names; contents exist only in memory.
     */
    private static final Map<String, SavedPortal> portals = new ConcurrentHashMap<>();

    public static void savePortal(String name, ServerPlayer player) {
        BlockPos pos = player.m_20183_();
        String dimension = player.m_9236_().m_46472_().m_135782_().toString();
        // put replaces any earlier portal with the same name, and the message reads the same
        // either way.
        portals.put(name, new SavedPortal(pos, dimension));
        player.m_213846_(Component.m_237113_("✅ Saved portal '" + name + "' at " + pos.m_123344_() + " in " + dimension));
    }

    public static void loadPortal(String name, ServerPlayer player) {
        SavedPortal portal = portals.get(name);
        if (portal == null) {
            player.m_213846_(Component.m_237113_("⚠️ No portal named '" + name + "' found."));
            return;
        }

        // Ids are compared as whole strings, e.g. a portal saved in minecraft:the_nether cannot be
        // loaded from minecraft:overworld.
        if (!portal.dimension.equals(player.m_9236_().m_46472_().m_135782_().toString())) {
            player.m_213846_(Component.m_237113_("⚠️ Must be in the same dimension to teleport."));
            return;
        }

        // The player lands on the centre of the saved block, not on its corner.
        player.m_6021_(portal.pos.m_123341_() + 0.5, portal.pos.m_123342_(), portal.pos.m_123343_() + 0.5);
        player.m_213846_(Component.m_237113_("🌀 Teleported to '" + name + "'."));
    }

    public static void removePortal(String name, ServerPlayer player) {
        if (portals.containsKey(name)) {
            portals.remove(name);
            player.m_213846_(Component.m_237113_("❌ Removed portal '" + name + "'."));
        } else {
            player.m_213846_(Component.m_237113_("⚠️ No portal named '" + name + "' found."));
        }
    }

    /**
     * Returns the live map itself, so callers see later changes and can alter it.
     */
    public static Map<String, SavedPortal> getPortals() {
        return portals;
    }
}
