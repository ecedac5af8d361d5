// Plain stand-in for the real net.minecraft.world.level.Explosion.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.level.ExplosionEvent;

// Damage and a push within twice the radius, falling off with distance and cover; blocks break unless the interaction is NONE.
public class Explosion {
    private final Level level;
    private final Entity source;
    private final double x, y, z;
    private final float radius;
    private final Level.ExplosionInteraction interaction;
    private final List<BlockPos> toBlow = new ArrayList<>();

    public Explosion(Level level, Entity source, double x, double y, double z, float radius, Level.ExplosionInteraction interaction) {
        this.level = level; this.source = source; this.x = x; this.y = y; this.z = z; this.radius = radius; this.interaction = interaction;
    }

    public Entity m_253049_() { return source; } // getIndirectSourceEntity
    public Vec3 getPosition() { return new Vec3(x, y, z); }
    public List<BlockPos> getToBlow() { return toBlow; }

    public void explode() {
        boolean breaks = interaction != Level.ExplosionInteraction.NONE && (interaction != Level.ExplosionInteraction.MOB || ForgeEventFactory.getMobGriefingEvent(level, source));
        int reachBlocks = (int) Math.ceil(radius);
        if (breaks) for (BlockPos pos : BlockPos.m_121940_(BlockPos.m_274446_(getPosition()).m_7918_(-reachBlocks, -reachBlocks, -reachBlocks), BlockPos.m_274446_(getPosition()).m_7918_(reachBlocks, reachBlocks, reachBlocks))) {
            BlockState state = level.m_8055_(pos);
            double distance = Math.sqrt(Math.pow(pos.m_123341_() + 0.5 - x, 2) + Math.pow(pos.m_123342_() + 0.5 - y, 2) + Math.pow(pos.m_123343_() + 0.5 - z, 2));
            float resistance = Math.max(state.getExplosionResistance(), state.m_60819_().m_76178_() ? 0 : 100);
            if (!state.m_60795_() && state.m_60800_(level, pos) >= 0 && radius * (0.7F + level.f_46441_.m_188501_() * 0.6F) - distance > (resistance + 0.3F) * 0.3F) toBlow.add(pos);
        }
        double reach = radius * 2.0;
        List<Entity> hit = new ArrayList<>(level.m_6249_(source, new AABB(x - reach - 1, y - reach - 1, z - reach - 1, x + reach + 1, y + reach + 1, z + reach + 1), e -> true));
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(level, this, hit));
        for (Entity entity : hit) {
            double distance = Math.sqrt(entity.m_20275_(x, y, z)) / reach;
            double dx = entity.m_20185_() - x, dy = entity.m_20188_() - y, dz = entity.m_20189_() - z, length = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (distance > 1.0 || length == 0) continue;
            double impact = (1.0 - distance) * exposure(entity.m_20191_());
            entity.m_6469_(level.m_269111_().explosion(source, source), (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
            entity.m_20256_(entity.m_20184_().m_82520_(dx / length * impact, dy / length * impact, dz / length * impact));
        }
        for (BlockPos pos : toBlow) level.m_46953_(pos, true, source);
    }

    // The share of points on the box that see the centre without a block in the way.
    private float exposure(AABB box) {
        int seen = 0, total = 0;
        for (double fx = 0; fx <= 1; fx += 0.5) for (double fy = 0; fy <= 1; fy += 0.5) for (double fz = 0; fz <= 1; fz += 0.5) {
            Vec3 point = new Vec3(box.f_82288_ + (box.f_82291_ - box.f_82288_) * fx, box.f_82289_ + (box.f_82292_ - box.f_82289_) * fy, box.f_82290_ + (box.f_82293_ - box.f_82290_) * fz);
            if (level.m_45547_(new ClipContext(point, getPosition(), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, source)).m_6662_() == HitResult.Type.MISS) seen++;
            total++;
        }
        return (float) seen / total;
    }
}
