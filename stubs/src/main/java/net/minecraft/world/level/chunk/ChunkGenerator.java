// Plain stand-in for the real net.minecraft.world.level.chunk.ChunkGenerator.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;

// A generator that lays down no terrain: every column is empty down to the floor of the world.
public class ChunkGenerator {
    private final int seaLevel;

    public ChunkGenerator(int seaLevel) { this.seaLevel = seaLevel; }
    public int m_6337_() { return seaLevel; } // getSeaLevel
    public int m_223235_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState random) { return level.m_141937_(); } // getBaseHeight
}
