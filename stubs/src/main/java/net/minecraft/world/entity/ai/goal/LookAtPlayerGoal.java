// Plain stand-in for the real net.minecraft.world.entity.ai.goal.LookAtPlayerGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    protected final Mob mob;
    protected final Class<? extends LivingEntity> lookAtType;
    protected final float lookDistance;
    protected LivingEntity lookAt;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this.mob = mob; this.lookAtType = lookAtType; this.lookDistance = lookDistance;
        m_7021_(EnumSet.of(Flag.LOOK));
    }

    // Looks at the mob's target, or else the nearest entity of the type, while it stays in range.
    @Override public boolean m_8036_() {
        // Minecraft starts this goal only by a small chance and stops it after two to four
        // seconds, while this stub looks whenever something is in range.
        lookAt = mob.m_5448_();
        if (lookAt == null) for (LivingEntity e : mob.m_9236_().m_6443_(lookAtType, mob.m_20191_().m_82400_(lookDistance), e -> e != mob && e.m_6084_()))
            if (lookAt == null || mob.m_20280_(e) < mob.m_20280_(lookAt)) lookAt = e;
        return lookAt != null && m_8045_();
    }
    @Override public boolean m_8045_() { return lookAt.m_6084_() && mob.m_20280_(lookAt) <= lookDistance * lookDistance; }
    @Override public void m_8041_() { lookAt = null; }
    @Override public void m_8037_() { mob.m_21563_().m_24960_(lookAt, 30.0F, 30.0F); }
}
