// Stand-in for Minecraft's Level: a dimension and the chunks loaded in it; it is its own chunk source.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.chunk.LevelChunk;

public class Level {
    private final Key key;
    private final Map<List<Integer>, LevelChunk> chunks = new HashMap<>();

    public Level(String dimension) {
        key = new Key(dimension);
    }

    public Key m_46472_() {
        return key;
    }

    public Level m_7726_() {
        return this;
    }

    // With load set, a chunk not loaded yet is loaded; without it, null is returned for one.
    public LevelChunk m_62227_(int x, int z, boolean load) {
        return load ? chunks.computeIfAbsent(List.of(x, z), pos -> new LevelChunk()) : chunks.get(List.of(x, z));
    }

    public record Key(String m_135782_) {
    }
}
