// Plain stand-in for the real net.minecraft.world.level.LevelHeightAccessor.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelHeightAccessor {
    int m_141928_(); // getHeight
    int m_141937_(); // getMinBuildHeight
    default int m_151558_() { return m_141937_() + m_141928_(); } // getMaxBuildHeight
    default boolean isOutsideBuildHeight(int y) { return y < m_141937_() || y >= m_151558_(); }
    default boolean isOutsideBuildHeight(BlockPos pos) { return isOutsideBuildHeight(pos.m_123342_()); }
}
