// Plain stand-in for the real net.minecraft.world.entity.projectile.ProjectileUtil.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class ProjectileUtil {
    // What a projectile meets on this tick's move: the nearest entity before the first block.
    public static HitResult getHitResultOnMoveVector(Entity projectile, Predicate<Entity> filter) {
        Vec3 from = projectile.m_20182_(), to = from.m_82549_(projectile.m_20184_());
        Level level = projectile.m_9236_();
        HitResult block = level.m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, projectile));
        if (block.m_6662_() != HitResult.Type.MISS) to = block.m_82450_();
        EntityHitResult entity = m_37304_(level, projectile, from, to, projectile.m_20191_().m_82369_(projectile.m_20184_()).m_82400_(1.0), filter);
        return entity != null ? entity : block;
    }

    // The entity in the box, other than the shooter, whose (slightly grown) box the segment
    // from-to enters first.
    public static EntityHitResult m_37304_(Level level, Entity shooter, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter) { // getEntityHitResult
        double best = Double.MAX_VALUE;
        EntityHitResult result = null;
        for (Entity e : level.m_6443_(Entity.class, box, e -> e != shooter && filter.test(e))) {
            double t = clip(e.m_20191_().m_82400_(0.3), from, to);
            if (t >= 0 && t < best) { best = t; result = new EntityHitResult(e, from.m_82549_(to.m_82546_(from).m_82490_(t))); }
        }
        return result;
    }

    // The fraction along from-to where the segment enters the box, 0 if it starts inside, or -1.
    private static double clip(AABB b, Vec3 from, Vec3 to) {
        double[] lo = {b.f_82288_, b.f_82289_, b.f_82290_}, hi = {b.f_82291_, b.f_82292_, b.f_82293_};
        double[] p = {from.f_82479_, from.f_82480_, from.f_82481_}, d = {to.f_82479_ - from.f_82479_, to.f_82480_ - from.f_82480_, to.f_82481_ - from.f_82481_};
        double enter = 0, exit = 1;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1.0E-9) { if (p[i] < lo[i] || p[i] > hi[i]) return -1; continue; }
            double t1 = (lo[i] - p[i]) / d[i], t2 = (hi[i] - p[i]) / d[i];
            enter = Math.max(enter, Math.min(t1, t2));
            exit = Math.min(exit, Math.max(t1, t2));
            if (enter > exit) return -1;
        }
        return enter;
    }
}
