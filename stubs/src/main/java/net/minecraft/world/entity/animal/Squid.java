// Plain stand-in for the real net.minecraft.world.entity.animal.Squid.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/**
 * Only a constructor, with none of Minecraft's squid behaviour.
 */
public class Squid extends WaterAnimal {
    public Squid(EntityType<? extends Squid> type, Level level) { super(type, level); }

    /**
     * Minecraft's squid also sets 10 max health; this stub returns plain mob attributes.
     */
    public static AttributeSupplier.Builder m_29988_() { return Mob.m_21552_(); } // createAttributes
}
