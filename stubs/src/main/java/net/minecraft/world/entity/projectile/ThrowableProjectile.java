// Plain stand-in for the real net.minecraft.world.entity.projectile.ThrowableProjectile.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

// Flies by its motion, slowed by air (more in water) and pulled down by its gravity, and acts on
// the first thing it meets.
public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) { super(type, level); }
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) { this(type, level); m_6034_(x, y, z); }
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_(), level);
        setOwner(shooter);
    }

    protected float m_7139_() { return 0.03F; } // getGravity

    @Override public void m_8119_() { // tick
        super.m_8119_();
        HitResult hit = ProjectileUtil.getHitResultOnMoveVector(this, this::m_5603_);
        if (hit.m_6662_() != HitResult.Type.MISS) m_6532_(hit);
        if (m_213877_()) return;
        Vec3 motion = m_20184_();
        m_6034_(m_20185_() + motion.f_82479_, m_20186_() + motion.f_82480_, m_20189_() + motion.f_82481_);
        double drag = m_20069_() ? 0.8 : 0.99;
        m_20256_(motion.m_82490_(drag));
        if (!m_20068_()) m_20256_(m_20184_().m_82520_(0, -m_7139_(), 0));
    }
}
