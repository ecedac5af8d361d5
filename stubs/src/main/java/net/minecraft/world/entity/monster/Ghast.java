// Plain stand-in for the real net.minecraft.world.entity.monster.Ghast.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.FlyingMob;
import net.minecraft.world.level.Level;

/**
 * Shoots no fireballs, unlike Minecraft's Ghast.
 */
public class Ghast extends FlyingMob implements Enemy {
    public Ghast(EntityType<? extends Ghast> type, Level level) { super(type, level); }
}
