// Stand-in for Minecraft's Level: a dimension and the chunks loaded in it.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.chunk.LevelChunk;

public class Level {
    private final Key key;
    private final ChunkSource chunks = new ChunkSource();

    public Level(String dimension) {
        key = new Key(dimension);
    }

    public Key m_46472_() {
        return key;
    }

    public ChunkSource m_7726_() {
        return chunks;
    }

    public record Key(String m_135782_) {
    }

    public static class ChunkSource {
        private final Map<List<Integer>, LevelChunk> loaded = new HashMap<>();

        // With load set, a chunk that is not loaded yet is loaded; without it, null is returned for one.
        public LevelChunk m_62227_(int x, int z, boolean load) {
            return load ? loaded.computeIfAbsent(List.of(x, z), pos -> new LevelChunk()) : loaded.get(List.of(x, z));
        }
    }
}
