// Plain stand-in for the real net.minecraft.world.level.Explosion.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.level.ExplosionEvent;

// Within the radius, damage and a push that fall off linearly with distance; blocks whose resistance is below the radius break, unless the interaction is NONE.
public class Explosion {
    private final Level level;
    private final Entity source;
    private final double x, y, z;
    private final float radius;
    private final Level.ExplosionInteraction interaction;

    public Explosion(Level level, Entity source, double x, double y, double z, float radius, Level.ExplosionInteraction interaction) {
        this.level = level; this.source = source; this.x = x; this.y = y; this.z = z; this.radius = radius; this.interaction = interaction;
    }

    public Entity m_253049_() { return source; } // getIndirectSourceEntity

    /**
     * Blocks are broken here too, where the real explode leaves that to finalizeExplosion, and
     * there is no exposure check, fire, particles or sound.
     */
    public void explode() {
        boolean breaks = interaction != Level.ExplosionInteraction.NONE && (interaction != Level.ExplosionInteraction.MOB || ForgeEventFactory.getMobGriefingEvent(level, source));
        List<BlockPos> toBlow = new ArrayList<>();
        int r = (int) Math.ceil(radius);
        Vec3 at = new Vec3(x, y, z);
        BlockPos centre = BlockPos.m_274446_(at);
        if (breaks) for (BlockPos pos : BlockPos.m_121940_(centre.m_7918_(-r, -r, -r), centre.m_7918_(r, r, r))) {
            BlockState state = level.m_8055_(pos);
            if (!state.m_60795_() && state.m_60819_().m_76178_() && state.m_60800_(level, pos) >= 0 && state.getExplosionResistance() < radius
                    && pos.m_203193_(at) <= radius * radius) toBlow.add(pos.m_7949_());
        }
        List<Entity> hit = new ArrayList<>(level.m_6249_(source, new AABB(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius), e -> e.m_20275_(x, y, z) <= radius * radius));
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(level, this, hit));
        for (Entity entity : hit) {
            double dx = entity.m_20185_() - x, dy = entity.m_20186_() - y, dz = entity.m_20189_() - z, length = Math.sqrt(dx * dx + dy * dy + dz * dz);
            double impact = 1.0 - length / radius;
            // Damage ignores cover between entity and centre, unlike the real exposure-weighted
            // damage.
            entity.m_6469_(level.m_269111_().explosion(source), (float) (impact * radius * 4.0));
            if (length > 0) entity.m_20256_(entity.m_20184_().m_82520_(dx / length * impact, dy / length * impact, dz / length * impact));
        }
        for (BlockPos pos : toBlow) level.m_46953_(pos, true, source);
    }
}
