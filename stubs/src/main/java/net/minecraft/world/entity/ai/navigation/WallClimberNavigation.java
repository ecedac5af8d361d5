// Plain stand-in for the real net.minecraft.world.entity.ai.navigation.WallClimberNavigation.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

// Climbing itself is the mob's (walls count as climbable), so it steers like ground navigation.
public class WallClimberNavigation extends GroundPathNavigation {
    public WallClimberNavigation(Mob mob, Level level) { super(mob, level); }
}
