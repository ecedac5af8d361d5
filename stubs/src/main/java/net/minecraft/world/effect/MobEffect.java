// Plain stand-in for the real net.minecraft.world.effect.MobEffect.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
    // Poison hurts once a second, down to 1 health; the other effects act where they are read.
    void tick(LivingEntity entity, int duration) {
        if (this == MobEffects.f_19614_ && duration % 20 == 0 && entity.m_21223_() > 1.0F) entity.m_6469_(entity.m_269291_().magic(), 1.0F);
    }
}
