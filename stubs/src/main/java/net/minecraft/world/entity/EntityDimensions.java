// Plain stand-in for the real net.minecraft.world.entity.EntityDimensions.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;

public class EntityDimensions {
    public final float width;
    public final float height;

    private EntityDimensions(float width, float height) { this.width = width; this.height = height; }

    /**
     * Unlike the real class, no fixed flag marks these scalable.
     */
    public static EntityDimensions m_20395_(float width, float height) { return new EntityDimensions(width, height); } // scalable
    public AABB makeBoundingBox(double x, double y, double z) {
        double half = width / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + height, z + half);
    }
}
