// Plain stand-in for the real net.minecraft.world.entity.projectile.AbstractArrow.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

// Flies until it hits: an entity takes damage growing with the arrow's speed, a block holds the
// arrow.
public abstract class AbstractArrow extends Projectile {
    private double baseDamage = 2.0;
    private boolean inGround;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, level);
        m_6034_(shooter.m_20185_(), shooter.m_20188_(), shooter.m_20189_());
        setOwner(shooter);
    }

    public void m_36781_(double damage) { baseDamage = damage; } // setBaseDamage

    @Override public void m_8119_() { // tick
        super.m_8119_();
        if (inGround) return;
        HitResult hit = ProjectileUtil.getHitResultOnMoveVector(this, this::m_5603_);
        if (hit.m_6662_() != HitResult.Type.MISS) { m_6532_(hit); if (m_213877_() || inGround) return; }
        Vec3 motion = m_20184_();
        m_6034_(m_20185_() + motion.f_82479_, m_20186_() + motion.f_82480_, m_20189_() + motion.f_82481_);
        // No drag here; Minecraft slows the arrow by 0.99 each tick in the air and by 0.6 in
        // water.
        m_20256_(motion.m_82520_(0, m_20068_() ? 0 : -0.05, 0));
    }
    @Override protected void m_5790_(EntityHitResult hit) { // onHitEntity
        // Minecraft also adds a random bonus to critical shots and bounces the arrow off when the
        // hit deals no damage.
        int damage = (int) Math.ceil(Math.max(0.0, Math.min(m_20184_().m_82553_() * baseDamage, Integer.MAX_VALUE)));
        hit.m_82443_().m_6469_(m_269291_().arrow(m_19749_()), damage);
        m_146870_();
    }
    @Override protected void m_8060_(BlockHitResult hit) { // onHitBlock
        m_146884_(hit.m_82450_());
        m_20256_(Vec3.f_82478_);
        inGround = true;
    }

    @Override protected void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128347_("damage", baseDamage); tag.m_128379_("inGround", inGround); }
    @Override protected void m_7378_(CompoundTag tag) { super.m_7378_(tag); if (tag.m_128425_("damage", 99)) baseDamage = tag.m_128459_("damage"); inGround = tag.m_128471_("inGround"); }
}
