// Plain stand-in for the real net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) { super(mob, speedModifier); }

    // Out of water, spots in water are refused (a few tries); in water any spot will do.
    @Override protected Vec3 getPosition() {
        if (mob.m_20069_()) return super.getPosition();
        for (int i = 0; i < 10; i++) { Vec3 pos = super.getPosition(); if (!mob.m_9236_().m_8055_(BlockPos.m_274446_(pos)).m_60713_(Blocks.f_49990_)) return pos; }
        return null;
    }
}
