// Plain stand-in for the real net.minecraft.world.entity.ai.navigation.FlyingPathNavigation.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class FlyingPathNavigation extends PathNavigation {
    private boolean canOpenDoors, canPassDoors;

    public FlyingPathNavigation(Mob mob, Level level) { super(mob, level); }

    /**
     * The door flags are only stored in this stub, since no path is ever built that could use
     * them.
     */
    public void m_26440_(boolean canOpenDoors) { this.canOpenDoors = canOpenDoors; } // setCanOpenDoors
    public void m_26443_(boolean canPassDoors) { this.canPassDoors = canPassDoors; } // setCanPassDoors
    @Override protected boolean reached(double dx, double dy, double dz) { return dx * dx + dy * dy + dz * dz < 0.01; }
}
