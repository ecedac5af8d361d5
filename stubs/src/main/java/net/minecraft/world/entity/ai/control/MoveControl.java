// Plain stand-in for the real net.minecraft.world.entity.ai.control.MoveControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class MoveControl {
    protected final Mob mob;
    protected double wantedX, wantedY, wantedZ, speedModifier;
    protected boolean hasWanted;

    public MoveControl(Mob mob) { this.mob = mob; }

    public void m_6849_(double x, double y, double z, double speed) { wantedX = x; wantedY = y; wantedZ = z; speedModifier = speed; hasWanted = true; } // setWantedPosition
    public boolean hasWanted() { return hasWanted; }

    // Walks straight toward the wanted point: turns the body to face it and sets the horizontal
    // motion to the speed (never overshooting); hops when blocked on the ground.
    public void m_8126_() { // tick
        if (!hasWanted) return;
        hasWanted = false;
        double dx = wantedX - mob.m_20185_(), dz = wantedZ - mob.m_20189_(), dist = Math.sqrt(dx * dx + dz * dz);
        if (dist < 1.0E-4) return;
        turnTo(dx, dz, 90.0F);
        double step = Math.min(speedModifier * mob.m_21133_(Attributes.f_22279_), dist);
        Vec3 motion = mob.m_20184_();
        double vy = mob.f_19862_ && mob.m_20096_() ? 0.5 : motion.f_82480_;
        mob.m_20334_(dx / dist * step, vy, dz / dist * step);
    }

    protected void turnTo(double dx, double dz, float maxTurn) {
        float yaw = LookControl.rotateTowards(mob.m_146908_(), (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0), maxTurn);
        mob.m_146922_(yaw);
        mob.f_20883_ = yaw;
    }
}
