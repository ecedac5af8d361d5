// Plain stand-in for the real net.minecraft.world.effect.MobEffect.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;

    public MobEffect(MobEffectCategory category, int color) { this.category = category; this.color = color; }

    public MobEffectCategory getCategory() { return category; }
    public int getColor() { return color; }
    public boolean isBeneficial() { return category == MobEffectCategory.BENEFICIAL; }

    // What the effect does on the ticks isDurationEffectTick picks; poison hurts down to 1 health.
    public void applyEffectTick(LivingEntity entity, int amplifier) {
        if (this == MobEffects.f_19614_ && entity.m_21223_() > 1.0F) entity.m_6469_(entity.m_269291_().magic(), 1.0F);
    }
    public boolean isDurationEffectTick(int duration, int amplifier) {
        if (this != MobEffects.f_19614_) return false;
        int interval = 25 >> amplifier;
        return interval <= 0 || duration % interval == 0;
    }
    public String getDescriptionId() { return "effect." + MobEffects.key(this); }
}
