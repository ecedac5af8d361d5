// Plain stand-in for the real net.minecraft.world.entity.ai.goal.RangedAttackGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

public class RangedAttackGoal extends Goal {
    private final Mob mob;
    private final RangedAttackMob rangedAttackMob;
    private final double speedModifier;
    private final int attackIntervalMin, attackIntervalMax;
    private final float attackRadius;
    private LivingEntity target;
    private int attackTime = -1, seeTime;

    public RangedAttackGoal(RangedAttackMob mob, double speedModifier, int attackInterval, float attackRadius) { this(mob, speedModifier, attackInterval, attackInterval, attackRadius); }
    public RangedAttackGoal(RangedAttackMob mob, double speedModifier, int attackIntervalMin, int attackIntervalMax, float attackRadius) {
        if (!(mob instanceof Mob m)) throw new IllegalArgumentException("RangedAttackGoal needs a Mob");
        this.mob = m; this.rangedAttackMob = mob; this.speedModifier = speedModifier;
        this.attackIntervalMin = attackIntervalMin; this.attackIntervalMax = attackIntervalMax; this.attackRadius = attackRadius;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override public boolean m_8036_() {
        LivingEntity t = mob.m_5448_();
        if (t == null || !t.m_6084_()) return false;
        target = t;
        return true;
    }
    @Override public boolean m_8045_() { return m_8036_() || target != null && target.m_6084_() && !mob.m_21573_().m_26571_(); }
    @Override public void m_8041_() { target = null; seeTime = 0; attackTime = -1; }

    // Closes in until the target has been seen for 5 ticks within the radius, then shoots it
    // every attackIntervalMin..Max ticks (sooner when nearer), with power growing with distance.
    @Override public void m_8037_() {
        double dist = mob.m_20280_(target);
        boolean canSee = mob.m_142582_(target);
        seeTime = canSee ? seeTime + 1 : 0;
        if (dist <= attackRadius * attackRadius && seeTime >= 5) mob.m_21573_().m_26573_();
        else mob.m_21573_().m_5624_(target, speedModifier);
        mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        float f = (float) Math.sqrt(dist) / attackRadius;
        if (--attackTime == 0) {
            if (!canSee) return;
            rangedAttackMob.m_6504_(target, Math.max(0.1F, Math.min(1.0F, f)));
            attackTime = (int) Math.floor(f * (attackIntervalMax - attackIntervalMin) + attackIntervalMin);
        } else if (attackTime < 0) {
            attackTime = (int) Math.floor(f * (attackIntervalMax - attackIntervalMin) + attackIntervalMin);
        }
    }
}
