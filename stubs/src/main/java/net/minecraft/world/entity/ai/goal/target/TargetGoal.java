// Plain stand-in for the real net.minecraft.world.entity.ai.goal.target.TargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public abstract class TargetGoal extends Goal {
    protected final Mob mob;
    protected final boolean mustSee, mustReach;
    protected LivingEntity targetMob;
    private int unseenTicks;

    public TargetGoal(Mob mob, boolean mustSee) { this(mob, mustSee, false); }
    public TargetGoal(Mob mob, boolean mustSee, boolean mustReach) { this.mob = mob; this.mustSee = mustSee; this.mustReach = mustReach; }

    // Keeps the mob's target while it stays attackable, within the follow range and, when it
    // must be seen, out of sight for no longer than three seconds.
    @Override public boolean m_8045_() {
        LivingEntity target = mob.m_5448_();
        if (target == null || !isValidTarget(target) || mob.m_20280_(target) > followDistance() * followDistance()) return false;
        if (mustSee) { if (mob.m_142582_(target)) unseenTicks = 0; else if (++unseenTicks > 60) return false; }
        return true;
    }
    @Override public void m_8056_() { unseenTicks = 0; }
    @Override public void m_8041_() { mob.m_6710_(null); targetMob = null; }

    protected double followDistance() { return mob.m_21051_(Attributes.f_22277_) == null ? Attributes.f_22277_.getDefaultValue() : mob.m_21133_(Attributes.f_22277_); }

    // Alive, not the mob itself, attackable by it, and no creative or spectator player.
    protected boolean isValidTarget(LivingEntity target) {
        return target != mob && target.m_6084_() && mob.m_6779_(target) && !(target instanceof Player p && (p.m_5833_() || p.m_150110_().f_35937_));
    }
}
