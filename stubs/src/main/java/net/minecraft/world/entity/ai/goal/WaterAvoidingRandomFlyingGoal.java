// Plain stand-in for the real net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class WaterAvoidingRandomFlyingGoal extends WaterAvoidingRandomStrollGoal {
    public WaterAvoidingRandomFlyingGoal(PathfinderMob mob, double speedModifier) { super(mob, speedModifier); }

    // A random empty spot in the air, up to 10 blocks across and 7 up or down.
    @Override protected Vec3 getPosition() {
        for (int i = 0; i < 10; i++) {
            Vec3 pos = randomOffset(10, 7);
            if (mob.m_9236_().m_46859_(BlockPos.m_274446_(pos))) return pos;
        }
        return null;
    }
}
