// Plain stand-in for the real net.minecraft.world.level.border.WorldBorder.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;

// The border at the edge of the world, 30 million blocks out from the centre.
public class WorldBorder {
    private static final double EDGE = 3.0E7;

    public boolean m_61937_(BlockPos pos) { return Math.abs(pos.m_123341_() + 0.5) < EDGE && Math.abs(pos.m_123343_() + 0.5) < EDGE; } // isWithinBounds
    public boolean m_61935_(AABB box) { return box.f_82291_ > -EDGE && box.f_82288_ < EDGE && box.f_82293_ > -EDGE && box.f_82290_ < EDGE; } // isWithinBounds
}
