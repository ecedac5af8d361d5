// Plain stand-in for the real net.minecraft.world.entity.ai.goal.RandomStrollGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class RandomStrollGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;
    protected final int interval;
    protected double wantedX, wantedY, wantedZ;

    public RandomStrollGoal(PathfinderMob mob, double speedModifier) { this(mob, speedModifier, 120); }
    public RandomStrollGoal(PathfinderMob mob, double speedModifier, int interval) {
        this.mob = mob; this.speedModifier = speedModifier; this.interval = interval;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    // On average once per interval, picks a spot to walk to.
    @Override public boolean m_8036_() {
        // Minecraft also refuses to stroll while the mob is ridden or has long been idle, while
        // this stub checks only the random interval.
        if (mob.m_217043_().m_188503_(interval) != 0) return false;
        Vec3 pos = getPosition();
        if (pos == null) return false;
        wantedX = pos.f_82479_; wantedY = pos.f_82480_; wantedZ = pos.f_82481_;
        return true;
    }
    @Override public boolean m_8045_() { return !mob.m_21573_().m_26571_(); }
    @Override public void m_8056_() { mob.m_21573_().m_26519_(wantedX, wantedY, wantedZ, speedModifier); }
    @Override public void m_8041_() { mob.m_21573_().m_26573_(); }

    // A random spot up to 10 blocks away on each horizontal axis, at the mob's height.
    protected Vec3 getPosition() { return randomOffset(10, 0); }

    /**
     * Any block position will do in this stub, while Minecraft's search looks for spots the mob
     * can walk to.
     */
    protected Vec3 randomOffset(int horizontal, int vertical) {
        return new Vec3(Math.floor(mob.m_20185_()) + mob.m_217043_().m_188503_(2 * horizontal + 1) - horizontal + 0.5,
            Math.floor(mob.m_20186_()) + (vertical == 0 ? 0 : mob.m_217043_().m_188503_(2 * vertical + 1) - vertical),
            Math.floor(mob.m_20189_()) + mob.m_217043_().m_188503_(2 * horizontal + 1) - horizontal + 0.5);
    }
}
