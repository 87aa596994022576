/*
 * Runs on each client tick event while both f_91073_ and f_91074_ are non-null. It walks a square
 * of chunk offsets around the player's chunk, reaching out to the render distance on each side.
 * For each chunk returned, it passes true or false to m_8092_ depending on how far that chunk lies
 * from the player's chunk.
 */
package com.example.portaltracker;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = PortalTracker.MODID, value = Dist.CLIENT)
public class ChunkOptimizer {

    private static final Minecraft mc = Minecraft.m_91087_();

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only run on client ticks when in game
        if (mc.f_91073_ == null || mc.f_91074_ == null) return;

        // There is no phase check, so the whole scan runs for every tick event posted.
        optimizeChunks(mc.f_91073_);
    }

    private static void optimizeChunks(Level level) {
        // Render distance in chunks
        int renderDistance = mc.f_91066_.m_231984_().m_231551_();

        int playerChunkX = mc.f_91074_.m_146902_().f_45578_;
        int playerChunkZ = mc.f_91074_.m_146902_().f_45579_;

        // Flag each loaded chunk by whether its block distance exceeds half the render distance in blocks
        for (int cx = -renderDistance; cx <= renderDistance; cx++) {
            for (int cz = -renderDistance; cz <= renderDistance; cz++) {
                // Offsets where m_62227_ returns null are skipped, so only chunks it hands back
                // are touched.
                LevelChunk chunk = level.m_7726_().m_62227_(playerChunkX + cx, playerChunkZ + cz, false);
                if (chunk != null) {
                    double dx = cx * 16;
                    double dz = cz * 16;
                    double distance = Math.sqrt(dx * dx + dz * dz);
                    // Distance is measured origin to origin in blocks. With r = 12 the limit is
                    // 96: offset (6,0) gives exactly 96, not greater, so false; offset (5,4) gives
                    // sqrt(80²+64²) ≈ 102.4, so true.
                    if (distance > (renderDistance * 8)) {
                        chunk.m_8092_(true);
                    } else {
                        chunk.m_8092_(false);
                    }
                }
            }
        }
    }
}
