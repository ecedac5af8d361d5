// Plain stand-in for the real net.minecraft.world.entity.monster.AbstractSkeleton.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

// Shoots an arrow at its target, aimed a little high for the drop.
public abstract class AbstractSkeleton extends Monster implements RangedAttackMob {
    protected AbstractSkeleton(EntityType<? extends AbstractSkeleton> type, Level level) { super(type, level); }

    @Override public void m_6504_(LivingEntity target, float velocity) { // performRangedAttack
        Arrow arrow = new Arrow(m_9236_(), this);
        double dx = target.m_20185_() - m_20185_(), dz = target.m_20189_() - m_20189_();
        arrow.m_6686_(dx, target.m_20227_(0.3333) - arrow.m_20186_() + Math.sqrt(dx * dx + dz * dz) * 0.2, dz, 1.6F, 6.0F);
        m_9236_().m_7967_(arrow);
    }
}
