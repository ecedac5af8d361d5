// Plain stand-in for the real net.minecraftforge.event.entity.living.MobEffectEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectEvent extends LivingEvent {
    private final MobEffectInstance effect;

    public MobEffectEvent(LivingEntity entity, MobEffectInstance effect) { super(entity); this.effect = effect; }
    public MobEffectInstance getEffectInstance() { return effect; }

    // Posted when an effect is added or replaced; oldEffect is the one it replaces, or null.
    public static class Added extends MobEffectEvent {
        private final MobEffectInstance oldEffect;
        private final Entity source;

        public Added(LivingEntity entity, MobEffectInstance oldEffect, MobEffectInstance newEffect, Entity source) { super(entity, newEffect); this.oldEffect = oldEffect; this.source = source; }
        public MobEffectInstance getOldEffectInstance() { return oldEffect; }
        public Entity getEffectSource() { return source; }
    }
}
