// Plain stand-in for the real net.minecraft.world.level.levelgen.Heightmap.
package net.minecraft.world.level.levelgen;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
    public enum Types {
        WORLD_SURFACE_WG, MOTION_BLOCKING_NO_LEAVES;

        // Whether a block counts as the top of this heightmap's column.
        public boolean isOpaque(BlockState s) {
            return switch (this) {
                case WORLD_SURFACE_WG -> !s.m_60795_();
                case MOTION_BLOCKING_NO_LEAVES -> (s.m_280296_() || !s.m_60819_().m_76178_()) && !s.m_204336_(BlockTags.f_13035_);
            };
        }
    }
}
