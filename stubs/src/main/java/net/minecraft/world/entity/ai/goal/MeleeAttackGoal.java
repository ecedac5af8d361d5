// Plain stand-in for the real net.minecraft.world.entity.ai.goal.MeleeAttackGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;

public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private final boolean followingTargetEvenIfNotSeen;
    private int ticksUntilNextAttack;

    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob; this.speedModifier = speedModifier; this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    /**
     * Any living target starts the goal in this stub, while Minecraft checks at most once a second
     * and also needs a path to the target or the target within reach.
     */
    @Override public boolean m_8036_() { LivingEntity target = mob.m_5448_(); return target != null && target.m_6084_(); }
    @Override public boolean m_8045_() {
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_() && (followingTargetEvenIfNotSeen || !mob.m_21573_().m_26571_())
            && !(target instanceof Player p && (p.m_5833_() || p.m_150110_().f_35937_));
    }
    @Override public void m_8056_() { mob.m_21573_().m_5624_(mob.m_5448_(), speedModifier); ticksUntilNextAttack = 0; }
    @Override public void m_8041_() { mob.m_21573_().m_26573_(); }

    // Chases the target (while it is seen, unless it follows unseen targets too) and hits it when
    // within a block of it, at most once a second.
    @Override public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        if (target == null) return;
        mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        if (followingTargetEvenIfNotSeen || mob.m_142582_(target)) mob.m_21573_().m_5624_(target, speedModifier);
        if (ticksUntilNextAttack > 0) ticksUntilNextAttack--;
        else if (mob.m_20191_().m_82400_(1.0).m_82381_(target.m_20191_())) { ticksUntilNextAttack = 20; mob.m_7327_(target); }
    }
}
