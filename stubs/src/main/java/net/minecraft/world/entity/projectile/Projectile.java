// Plain stand-in for the real net.minecraft.world.entity.projectile.Projectile.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private UUID ownerUUID;
    private Entity cachedOwner;
    private boolean leftOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    @Override protected void m_8097_() {} // defineSynchedData
    public void setOwner(Entity owner) { cachedOwner = owner; ownerUUID = owner == null ? null : owner.m_20148_(); }
    public Entity m_19749_() { // getOwner
        if (cachedOwner != null && !cachedOwner.m_213877_()) return cachedOwner;
        if (ownerUUID != null && m_9236_() instanceof ServerLevel level) cachedOwner = level.m_8791_(ownerUUID);
        return cachedOwner;
    }

    // Flies along (x, y, z) at the given speed, spread a little by the inaccuracy.
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) { // shoot
        Vec3 dir = new Vec3(x, y, z).m_82541_();
        dir = dir.m_82520_(spread(inaccuracy), spread(inaccuracy), spread(inaccuracy)).m_82490_(velocity);
        m_20256_(dir);
        double horizontal = Math.sqrt(dir.f_82479_ * dir.f_82479_ + dir.f_82481_ * dir.f_82481_);
        m_146922_((float) Math.toDegrees(Math.atan2(dir.f_82479_, dir.f_82481_)));
        m_146926_((float) Math.toDegrees(Math.atan2(dir.f_82480_, horizontal)));
        f_19859_ = m_146908_(); f_19860_ = m_146909_();
    }
    /**
     * Uniform spread of up to 0.01 per unit of inaccuracy; Minecraft draws a triangular spread of
     * 0.0172275 per unit.
     */
    private double spread(float inaccuracy) { return (f_19796_.m_188500_() - 0.5) * 0.02 * inaccuracy; }
    public void m_37251_(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) { // shootFromRotation
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(yRot);
        m_6686_(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(Math.toRadians(xRot + zRot)), Math.cos(yaw) * Math.cos(pitch), velocity, inaccuracy);
        Vec3 motion = shooter.m_20184_();
        m_20256_(m_20184_().m_82520_(motion.f_82479_, shooter.m_20096_() ? 0.0 : motion.f_82480_, motion.f_82481_));
    }

    // The owner can be hit only once the projectile has left its box.
    protected boolean m_5603_(Entity target) { // canHitEntity
        if (target.m_5833_() || !target.m_6084_() || !target.m_6087_()) return false;
        return target != m_19749_() || leftOwner;
    }
    @Override public void m_8119_() { // tick
        if (!leftOwner) { Entity owner = m_19749_(); leftOwner = owner == null || !owner.m_20191_().m_82381_(m_20191_().m_82369_(m_20184_()).m_82400_(1.0)); }
        super.m_8119_();
    }
    protected void m_6532_(HitResult hit) { // onHit
        if (hit.m_6662_() == HitResult.Type.ENTITY) m_5790_((EntityHitResult) hit);
        else if (hit.m_6662_() == HitResult.Type.BLOCK) m_8060_((BlockHitResult) hit);
    }
    protected void m_5790_(EntityHitResult hit) {} // onHitEntity
    protected void m_8060_(BlockHitResult hit) {} // onHitBlock

    @Override protected void m_7380_(CompoundTag tag) { if (ownerUUID != null) tag.m_128362_("Owner", ownerUUID); if (leftOwner) tag.m_128379_("LeftOwner", true); }
    @Override protected void m_7378_(CompoundTag tag) { if (tag.m_128403_("Owner")) { ownerUUID = tag.m_128342_("Owner"); cachedOwner = null; } leftOwner = tag.m_128471_("LeftOwner"); }
}
