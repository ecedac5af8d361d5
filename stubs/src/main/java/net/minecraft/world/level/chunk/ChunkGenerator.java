// Plain stand-in for the real net.minecraft.world.level.chunk.ChunkGenerator.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;

// A flat generator: bedrock at the bottom of the world, stone up to below the surface height, air above.
// It only answers for the cells the level never set.
public class ChunkGenerator {
    private final int seaLevel, surface;

    public ChunkGenerator(int seaLevel, int surface) { this.seaLevel = seaLevel; this.surface = surface; }
    public int m_6337_() { return seaLevel; } // getSeaLevel
    public int m_223235_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState random) { return Math.max(surface, level.m_141937_()); } // getBaseHeight
    public BlockState baseBlock(int y, LevelHeightAccessor level) {
        return y < level.m_141937_() || y >= surface ? Blocks.f_50016_.m_49966_() : y == level.m_141937_() ? Blocks.f_50752_.m_49966_() : Blocks.f_50069_.m_49966_();
    }
}
