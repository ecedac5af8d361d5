// Plain stand-in for the real net.minecraftforge.event.entity.living.MobEffectEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectEvent extends LivingEvent {
    private final MobEffectInstance effect;

    public MobEffectEvent(LivingEntity entity, MobEffectInstance effect) { super(entity); this.effect = effect; }
    public MobEffectInstance getEffectInstance() { return effect; }

    // Posted when an effect is added or replaces one of its kind.
    public static class Added extends MobEffectEvent {
        public Added(LivingEntity entity, MobEffectInstance newEffect) { super(entity, newEffect); }
    }
}
