// Plain stand-in for the real net.minecraft.world.entity.monster.Spider.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WallClimberNavigation;
import net.minecraft.world.level.Level;

// Climbs whatever wall it walks into.
public class Spider extends Monster {
    public Spider(EntityType<? extends Spider> type, Level level) { super(type, level); }

    /**
     * Minecraft's spider adds 16 health and 0.3 speed; these are plain monster attributes.
     */
    public static AttributeSupplier.Builder m_33815_() { return Monster.m_33035_(); } // createAttributes
    @Override protected PathNavigation m_6037_(Level level) { return new WallClimberNavigation(this, level); } // createNavigation
    @Override public boolean m_6147_() { return f_19862_; } // onClimbable
}
