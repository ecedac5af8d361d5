// Plain stand-in for the real net.minecraft.world.entity.ai.control.FlyingMoveControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class FlyingMoveControl extends MoveControl {
    private final int maxTurn;
    private final boolean hoversInPlace;

    public FlyingMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) { super(mob); this.maxTurn = maxTurn; this.hoversInPlace = hoversInPlace; }

    // Flies straight toward the wanted point without gravity, at the flying speed (the movement
    // speed on the ground); with no wanted point a non-hovering flier falls again.
    @Override public void m_8126_() {
        if (!hasWanted) { if (!hoversInPlace) mob.m_20242_(false); return; }
        hasWanted = false;
        mob.m_20242_(true);
        double dx = wantedX - mob.m_20185_(), dy = wantedY - mob.m_20186_(), dz = wantedZ - mob.m_20189_();
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (dist < 1.0E-4) { mob.m_20334_(0, 0, 0); return; }
        if (dx * dx + dz * dz > 1.0E-8) turnTo(dx, dz, maxTurn);
        double speed = speedModifier * mob.m_21133_(mob.m_20096_() ? Attributes.f_22279_ : Attributes.f_22280_);
        double step = Math.min(speed, dist) / dist;
        mob.m_20334_(dx * step, dy * step, dz * step);
    }
}
