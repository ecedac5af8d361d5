// Plain stand-in for the real net.minecraft.world.entity.ai.navigation.PathNavigation.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

// No path-finding: the mob is steered straight at its target through its move control.
public abstract class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    private Entity targetEntity;
    private double targetX, targetY, targetZ, speedModifier, lastX, lastY, lastZ;
    private boolean moving;
    private int ticks;

    public PathNavigation(Mob mob, Level level) { this.mob = mob; this.level = level; }

    public boolean m_26519_(double x, double y, double z, double speed) { targetEntity = null; return begin(x, y, z, speed); } // moveTo
    public boolean m_5624_(Entity entity, double speed) { targetEntity = entity; return begin(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed); } // moveTo
    public void m_26573_() { moving = false; targetEntity = null; } // stop
    public boolean m_26571_() { return !moving; } // isDone
    public void m_7008_(boolean canFloat) {} // setCanFloat; paths here ignore water

    private boolean begin(double x, double y, double z, double speed) {
        if (!moving) { ticks = 0; lastX = mob.m_20185_(); lastY = mob.m_20186_(); lastZ = mob.m_20189_(); }
        targetX = x; targetY = y; targetZ = z; speedModifier = speed; moving = true;
        return true;
    }

    // Follows a moving target, stops once there, and gives up when the mob has moved less than
    // 1.5 blocks in 100 ticks.
    public void tick() {
        if (!moving) return;
        if (targetEntity != null) {
            if (!targetEntity.m_6084_()) { m_26573_(); return; }
            targetX = targetEntity.m_20185_(); targetY = targetEntity.m_20186_(); targetZ = targetEntity.m_20189_();
        }
        double x = mob.m_20185_(), y = mob.m_20186_(), z = mob.m_20189_();
        if (reached(targetX - x, targetY - y, targetZ - z)) { m_26573_(); return; }
        if (++ticks % 100 == 0) {
            if ((x - lastX) * (x - lastX) + (y - lastY) * (y - lastY) + (z - lastZ) * (z - lastZ) < 2.25) { m_26573_(); return; }
            lastX = x; lastY = y; lastZ = z;
        }
        mob.m_21566_().m_6849_(targetX, targetY, targetZ, speedModifier);
    }

    protected boolean reached(double dx, double dy, double dz) { return dx * dx + dz * dz < 0.01 && Math.abs(dy) < 1.0; }
}
