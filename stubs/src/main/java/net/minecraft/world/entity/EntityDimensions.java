// Plain stand-in for the real net.minecraft.world.entity.EntityDimensions.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;

public class EntityDimensions {
    public final float width;
    public final float height;
    public final boolean fixed;

    public EntityDimensions(float width, float height, boolean fixed) { this.width = width; this.height = height; this.fixed = fixed; }

    public static EntityDimensions m_20395_(float width, float height) { return new EntityDimensions(width, height, false); } // scalable
    public static EntityDimensions fixed(float width, float height) { return new EntityDimensions(width, height, true); }
    public EntityDimensions scale(float factor) { return fixed || factor == 1.0F ? this : m_20395_(width * factor, height * factor); }
    public AABB makeBoundingBox(double x, double y, double z) {
        double half = width / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + height, z + half);
    }
    @Override public String toString() { return "EntityDimensions w=" + width + ", h=" + height + ", fixed=" + fixed; }
}
