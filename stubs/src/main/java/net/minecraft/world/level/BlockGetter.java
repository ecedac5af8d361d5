// Plain stand-in for the real net.minecraft.world.level.BlockGetter.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public interface BlockGetter {
    BlockGetter EMPTY = pos -> Blocks.f_50016_.m_49966_();

    BlockState m_8055_(BlockPos pos); // getBlockState
    default FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); } // getFluidState

    // Walks the cells along the segment in order and returns the first shape it enters, else a miss at the end.
    default BlockHitResult m_45547_(ClipContext context) { // clip
        Vec3 from = context.getFrom(), to = context.getTo();
        double dx = to.f_82479_ - from.f_82479_, dy = to.f_82480_ - from.f_82480_, dz = to.f_82481_ - from.f_82481_;
        int x = (int) Math.floor(from.f_82479_), y = (int) Math.floor(from.f_82480_), z = (int) Math.floor(from.f_82481_);
        int sx = (int) Math.signum(dx), sy = (int) Math.signum(dy), sz = (int) Math.signum(dz);
        double nextX = sx == 0 ? Double.MAX_VALUE : ((sx > 0 ? x + 1 : x) - from.f_82479_) / dx;
        double nextY = sy == 0 ? Double.MAX_VALUE : ((sy > 0 ? y + 1 : y) - from.f_82480_) / dy;
        double nextZ = sz == 0 ? Double.MAX_VALUE : ((sz > 0 ? z + 1 : z) - from.f_82481_) / dz;
        double stepX = sx == 0 ? Double.MAX_VALUE : sx / dx, stepY = sy == 0 ? Double.MAX_VALUE : sy / dy, stepZ = sz == 0 ? Double.MAX_VALUE : sz / dz;
        // A zero-length segment still tests its start cell here and can hit it; the real clip
        // returns a miss at once when both ends are equal.
        while (true) {
            BlockHitResult hit = context.hitIn(this, new BlockPos(x, y, z));
            if (hit != null) return hit;
            if (Math.min(nextX, Math.min(nextY, nextZ)) > 1) break;
            if (nextX <= nextY && nextX <= nextZ) { x += sx; nextX += stepX; }
            else if (nextY <= nextZ) { y += sy; nextY += stepY; }
            else { z += sz; nextZ += stepZ; }
        }
        Direction facing = Math.abs(dx) >= Math.abs(dy) && Math.abs(dx) >= Math.abs(dz) ? (dx > 0 ? Direction.WEST : Direction.EAST)
                : Math.abs(dy) >= Math.abs(dz) ? (dy > 0 ? Direction.DOWN : Direction.UP) : (dz > 0 ? Direction.NORTH : Direction.SOUTH);
        return BlockHitResult.m_82426_(to, facing, BlockPos.m_274446_(to));
    }
}
