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
            double[] entry = ClipContext.enter(e.m_20191_().m_82400_(0.3), from, to);
            double t = entry == null ? -1 : entry[0];
            if (t >= 0 && t < best) { best = t; result = new EntityHitResult(e, from.m_82549_(to.m_82546_(from).m_82490_(t))); }
        }
        return result;
    }
}
