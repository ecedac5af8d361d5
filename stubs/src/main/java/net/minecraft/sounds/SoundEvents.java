// Plain stand-in for the real net.minecraft.sounds.SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Defines only nine of the game's sound events.
 */
public class SoundEvents {
    public static final SoundEvent f_11852_ = register("entity.enderman.teleport"); // ENDERMAN_TELEPORT
    public static final SoundEvent f_11912_ = register("entity.generic.eat"); // GENERIC_EAT
    public static final SoundEvent f_12275_ = register("entity.player.levelup"); // PLAYER_LEVELUP
    public static final SoundEvent f_12344_ = register("entity.sheep.shear"); // SHEEP_SHEAR
    public static final SoundEvent f_12382_ = register("entity.skeleton.shoot"); // SKELETON_SHOOT
    public static final SoundEvent f_12432_ = register("entity.spider.ambient"); // SPIDER_AMBIENT
    public static final SoundEvent f_12433_ = register("entity.spider.death"); // SPIDER_DEATH
    public static final SoundEvent f_12434_ = register("entity.spider.hurt"); // SPIDER_HURT
    public static final SoundEvent f_12473_ = register("entity.snowball.throw"); // SNOWBALL_THROW

    private static SoundEvent register(String id) {
        SoundEvent event = SoundEvent.m_262824_(new ResourceLocation(id));
        ForgeRegistries.SOUND_EVENTS.register(event.m_11660_(), event);
        return event;
    }
}
