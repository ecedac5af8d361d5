// Plain stand-in for the real net.minecraft.world.phys.shapes.VoxelShape.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) { this.boxes = List.copyOf(boxes); }
    public boolean m_83281_() { return boxes.isEmpty(); } // isEmpty
    /**
     * Returns the boxes as they were given, where vanilla rebuilds its boxes from a voxel grid,
     * which may merge them.
     */
    public List<AABB> m_83299_() { return boxes; } // toAabbs
    public double m_83288_(Direction.Axis axis) { return boxes.stream().mapToDouble(b -> pick(b, axis, false)).min().orElse(Double.POSITIVE_INFINITY); } // min
    public double m_83297_(Direction.Axis axis) { return boxes.stream().mapToDouble(b -> pick(b, axis, true)).max().orElse(Double.NEGATIVE_INFINITY); } // max
    public AABB m_83215_() { // bounds
        if (m_83281_()) throw new UnsupportedOperationException("No bounds for empty shape.");
        return new AABB(m_83288_(Direction.Axis.X), m_83288_(Direction.Axis.Y), m_83288_(Direction.Axis.Z), m_83297_(Direction.Axis.X), m_83297_(Direction.Axis.Y), m_83297_(Direction.Axis.Z));
    }

    private static double pick(AABB b, Direction.Axis axis, boolean max) {
        return switch (axis) { case X -> max ? b.f_82291_ : b.f_82288_; case Y -> max ? b.f_82292_ : b.f_82289_; case Z -> max ? b.f_82293_ : b.f_82290_; };
    }
}
