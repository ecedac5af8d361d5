// Plain stand-in for the real net.minecraft.world.effect.MobEffects.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffects {
    public static final MobEffect f_19596_ = register("speed", new MobEffect(MobEffectCategory.BENEFICIAL, 0x33ebff)); // MOVEMENT_SPEED
    public static final MobEffect f_19597_ = register("slowness", new MobEffect(MobEffectCategory.HARMFUL, 0x8bafe0)); // MOVEMENT_SLOWDOWN
    public static final MobEffect f_19607_ = register("fire_resistance", new MobEffect(MobEffectCategory.BENEFICIAL, 0xff9900)); // FIRE_RESISTANCE
    public static final MobEffect f_19611_ = register("night_vision", new MobEffect(MobEffectCategory.BENEFICIAL, 0xc2ff66)); // NIGHT_VISION
    public static final MobEffect f_19614_ = register("poison", new MobEffect(MobEffectCategory.HARMFUL, 0x87a363)); // POISON

    private static MobEffect register(String id, MobEffect effect) {
        ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation("minecraft", id), effect);
        return effect;
    }

    static String key(MobEffect effect) { ResourceLocation key = ForgeRegistries.MOB_EFFECTS.getKey(effect); return key == null ? "unregistered" : key.m_135827_() + "." + key.m_135815_(); }
}
