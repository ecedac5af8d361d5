// Plain stand-in for the real net.minecraft.world.level.ClipContext.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;

public class ClipContext {
    private final Vec3 from, to;
    private final Block block;
    private final Fluid fluid;
    private final Entity entity;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) { this.from = from; this.to = to; this.block = block; this.fluid = fluid; this.entity = entity; }
    public Vec3 getFrom() { return from; }
    public Vec3 getTo() { return to; }
    public Entity getEntity() { return entity; }

    // The nearest entry into the block's shape or its fluid at pos, or null.
    BlockHitResult hitIn(BlockGetter level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        // VISUAL reads the outline shape and FALLDAMAGE_RESETTING the collision shape here, where
        // the real class uses the visual shape and a full cube for blocks in the
        // fall-damage-resetting tag; the collision shape also ignores the stored entity.
        List<AABB> boxes = new ArrayList<>(block == Block.OUTLINE || block == Block.VISUAL ? state.m_60808_(level, pos).m_83299_()
                : state.getCollisionShape(level, pos, CollisionContext.m_82749_()).m_83299_());
        FluidState fluidState = state.m_60819_();
        // Real fluids are hit at their shape's height instead.
        if (fluid.canPick(fluidState)) boxes.add(new AABB(0, 0, 0, 1, 1, 1)); // a fluid fills its cell
        BlockHitResult best = null;
        double bestT = Double.MAX_VALUE;
        for (AABB local : boxes) {
            AABB box = local.m_82386_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
            double[] entry = enter(box, from, to);
            if (entry != null && entry[0] < bestT) {
                bestT = entry[0];
                Vec3 at = new Vec3(from.f_82479_ + (to.f_82479_ - from.f_82479_) * bestT, from.f_82480_ + (to.f_82480_ - from.f_82480_) * bestT, from.f_82481_ + (to.f_82481_ - from.f_82481_) * bestT);
                best = new BlockHitResult(at, Direction.values()[(int) entry[1]], pos, entry[2] > 0);
            }
        }
        return best;
    }

    // Slab test: {t of entry in [0, 1], face ordinal, 1 if the start is inside}, or null when the segment misses.
    public static double[] enter(AABB box, Vec3 from, Vec3 to) {
        double[] start = {from.f_82479_, from.f_82480_, from.f_82481_}, delta = {to.f_82479_ - start[0], to.f_82480_ - start[1], to.f_82481_ - start[2]};
        double[] min = {box.f_82288_, box.f_82289_, box.f_82290_}, max = {box.f_82291_, box.f_82292_, box.f_82293_};
        Direction[][] faces = {{Direction.WEST, Direction.EAST}, {Direction.DOWN, Direction.UP}, {Direction.NORTH, Direction.SOUTH}};
        double tEnter = 0, tExit = 1;
        Direction face = null;
        for (int axis = 0; axis < 3; axis++) {
            if (Math.abs(delta[axis]) < 1.0E-12) {
                if (start[axis] < min[axis] || start[axis] > max[axis]) return null;
                continue;
            }
            double t1 = (min[axis] - start[axis]) / delta[axis], t2 = (max[axis] - start[axis]) / delta[axis];
            Direction near = delta[axis] > 0 ? faces[axis][0] : faces[axis][1];
            if (t1 > t2) { double t = t1; t1 = t2; t2 = t; }
            if (t1 > tEnter) { tEnter = t1; face = near; }
            tExit = Math.min(tExit, t2);
            if (tEnter > tExit) return null;
        }
        if (face == null) {
            Direction back = Direction.values()[0];
            double best = -1;
            for (int axis = 0; axis < 3; axis++) if (Math.abs(delta[axis]) > best) { best = Math.abs(delta[axis]); back = delta[axis] > 0 ? faces[axis][0] : faces[axis][1]; }
            return new double[] {0, back.ordinal(), 1};
        }
        return new double[] {tEnter, face.ordinal(), 0};
    }

    public enum Block { COLLIDER, OUTLINE, VISUAL, FALLDAMAGE_RESETTING }

    public enum Fluid {
        NONE, SOURCE_ONLY, ANY, WATER;

        public boolean canPick(FluidState state) {
            return switch (this) {
                case NONE -> false;
                case SOURCE_ONLY -> state.m_76170_();
                case ANY -> !state.m_76178_();
                case WATER -> state.m_76152_() == Fluids.f_76193_;
            };
        }
    }
}
