// Plain stand-in for the real net.minecraft.world.entity.monster.RangedAttackMob.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;

public interface RangedAttackMob {
    void m_6504_(LivingEntity target, float velocity); // performRangedAttack
}
