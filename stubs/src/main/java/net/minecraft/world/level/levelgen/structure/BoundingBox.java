// Plain stand-in for the real net.minecraft.world.level.levelgen.structure.BoundingBox.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;

/**
 * Inverted bounds are swapped silently here; Minecraft's constructor also swaps them but logs an
 * error, or throws in a development run.
 */
public class BoundingBox {
    public final int minX, minY, minZ, maxX, maxY, maxZ;

    public BoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        this.minX = Math.min(minX, maxX); this.minY = Math.min(minY, maxY); this.minZ = Math.min(minZ, maxZ);
        this.maxX = Math.max(minX, maxX); this.maxY = Math.max(minY, maxY); this.maxZ = Math.max(minZ, maxZ);
    }

    public static BoundingBox m_71044_() { return new BoundingBox(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE); } // infinite

    public boolean isInside(Vec3i p) {
        return p.m_123341_() >= minX && p.m_123341_() <= maxX && p.m_123342_() >= minY && p.m_123342_() <= maxY && p.m_123343_() >= minZ && p.m_123343_() <= maxZ;
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("MinX", minX); tag.m_128405_("MinY", minY); tag.m_128405_("MinZ", minZ);
        tag.m_128405_("MaxX", maxX); tag.m_128405_("MaxY", maxY); tag.m_128405_("MaxZ", maxZ);
        return tag;
    }

    public static BoundingBox load(CompoundTag t) {
        return new BoundingBox(t.m_128451_("MinX"), t.m_128451_("MinY"), t.m_128451_("MinZ"), t.m_128451_("MaxX"), t.m_128451_("MaxY"), t.m_128451_("MaxZ"));
    }
}
