// Stand-in for Minecraft's LevelChunk: a loaded chunk and the flag that m_8092_ sets.
package net.minecraft.world.level.chunk;

public class LevelChunk {
    public boolean flagged;

    public void m_8092_(boolean flagged) {
        this.flagged = flagged;
    }
}
