// Plain stand-in for the real net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetType;
    protected final int randomInterval;
    private final Predicate<LivingEntity> selector;
    protected LivingEntity target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) { this(mob, targetType, 10, mustSee, false, null); }
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> selector) {
        // mustReach is stored but never acted on in this stub, while Minecraft drops targets it
        // cannot find a path to when it is set.
        super(mob, mustSee, mustReach);
        this.targetType = targetType; this.randomInterval = randomInterval; this.selector = selector;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    // On average once per randomInterval ticks, looks for the nearest valid target within the
    // follow range (4 blocks up or down), seen when it must be.
    @Override public boolean m_8036_() {
        if (randomInterval > 0 && mob.m_217043_().m_188503_(randomInterval) != 0) return false;
        double range = followDistance();
        target = null;
        for (T e : mob.m_9236_().m_6443_(targetType, mob.m_20191_().m_82377_(range, 4.0, range), e -> isValidTarget(e) && (selector == null || selector.test(e))))
            if (mob.m_20280_(e) <= range * range && (!mustSee || mob.m_142582_(e)) && (target == null || mob.m_20280_(e) < mob.m_20280_(target))) target = e;
        return target != null;
    }
    @Override public void m_8056_() { mob.m_6710_(target); super.m_8056_(); }
}
