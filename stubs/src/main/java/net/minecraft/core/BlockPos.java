// Plain stand-in for the real net.minecraft.core.BlockPos.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.phys.Vec3;

public class BlockPos extends Vec3i {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0); // ZERO

    public BlockPos(int x, int y, int z) { super(x, y, z); }
    public static BlockPos m_274446_(Vec3 v) { return new BlockPos((int) Math.floor(v.f_82479_), (int) Math.floor(v.f_82480_), (int) Math.floor(v.f_82481_)); } // containing
    public static BlockPos m_122022_(long packed) { return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38)); } // of
    public long m_121878_() { return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | (y & 0xFFFL); } // asLong
    public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); } // offset
    public BlockPos m_7494_() { return m_6630_(1); } // above
    public BlockPos m_6630_(int n) { return m_7918_(0, n, 0); } // above(n)
    public BlockPos m_7495_() { return m_6625_(1); } // below
    public BlockPos m_6625_(int n) { return m_7918_(0, -n, 0); } // below(n)
    public BlockPos m_121945_(Direction d) { return m_7918_(d.m_122429_(), d.m_122430_(), d.m_122431_()); } // relative
    public BlockPos m_7949_() { return this; } // immutable
    public Vec3 m_252807_() { return Vec3.m_82512_(this); } // getCenter
    public MutableBlockPos m_122032_() { return new MutableBlockPos(x, y, z); } // mutable

    /**
     * Builds every position up front as its own object, y outermost then z then x; the game reuses
     * one mutable position lazily and steps x, then y, then z.
     */
    public static Iterable<BlockPos> m_121940_(BlockPos a, BlockPos b) { // betweenClosed
        List<BlockPos> all = new ArrayList<>();
        for (int py = Math.min(a.y, b.y); py <= Math.max(a.y, b.y); py++)
            for (int pz = Math.min(a.z, b.z); pz <= Math.max(a.z, b.z); pz++)
                for (int px = Math.min(a.x, b.x); px <= Math.max(a.x, b.x); px++) all.add(new BlockPos(px, py, pz));
        return all;
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos(int x, int y, int z) { super(x, y, z); }
        public MutableBlockPos m_122173_(Direction d) { x += d.m_122429_(); y += d.m_122430_(); z += d.m_122431_(); return this; } // move
        @Override public BlockPos m_7949_() { return new BlockPos(x, y, z); }
    }
}
