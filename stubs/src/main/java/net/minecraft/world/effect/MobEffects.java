// Plain stand-in for the real net.minecraft.world.effect.MobEffects.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Each effect is a bare MobEffect without the game's category and color.
 */
public class MobEffects {
    public static final MobEffect f_19596_ = register("speed", new MobEffect()); // MOVEMENT_SPEED
    public static final MobEffect f_19597_ = register("slowness", new MobEffect()); // MOVEMENT_SLOWDOWN
    public static final MobEffect f_19607_ = register("fire_resistance", new MobEffect()); // FIRE_RESISTANCE
    public static final MobEffect f_19611_ = register("night_vision", new MobEffect()); // NIGHT_VISION
    public static final MobEffect f_19614_ = register("poison", new MobEffect()); // POISON

    private static MobEffect register(String id, MobEffect effect) {
        ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation("minecraft", id), effect);
        return effect;
    }
}
