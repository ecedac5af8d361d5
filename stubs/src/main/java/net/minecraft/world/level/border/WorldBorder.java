// Plain stand-in for the real net.minecraft.world.level.border.WorldBorder.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;

public class WorldBorder {
    private double centerX, centerZ, size = 5.9999968E7;

    public double getMinX() { return Math.max(centerX - size / 2, -2.9999984E7); }
    public double getMaxX() { return Math.min(centerX + size / 2, 2.9999984E7); }
    public double getMinZ() { return Math.max(centerZ - size / 2, -2.9999984E7); }
    public double getMaxZ() { return Math.min(centerZ + size / 2, 2.9999984E7); }
    public void setCenter(double x, double z) { centerX = x; centerZ = z; }
    public void setSize(double size) { this.size = size; }
    public boolean m_61937_(BlockPos pos) { return pos.m_123341_() + 1 > getMinX() && pos.m_123341_() < getMaxX() && pos.m_123343_() + 1 > getMinZ() && pos.m_123343_() < getMaxZ(); } // isWithinBounds
    public boolean m_61935_(AABB box) { return box.f_82291_ > getMinX() && box.f_82288_ < getMaxX() && box.f_82293_ > getMinZ() && box.f_82290_ < getMaxZ(); } // isWithinBounds
}
