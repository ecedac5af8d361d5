/*
 * Defines a thrown projectile with a synced mode that picks both its item and what happens on
 * impact. In boom mode the hit makes an explosion of power 2, or 5 when the thrower is a charged
 * FriendlySpider, that breaks no blocks. In freeze mode the hit freezes and slows nearby
 * non-allied living entities. When a player threw it, freeze mode also changes blocks in a 3×3×3
 * cube around the hit. Freeze mode also checks each tick for a liquid ahead so it can strike the
 * surface. Every projectile is removed after 120 ticks.
 */
package revival.spiderqueen;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

/** Thrown projectile that either explodes or freezes its surroundings. */
public final class LegacyProjectile extends ThrowableItemProjectile {
    /**
     * The only two valid modes; loading clamps any saved value into this range.
     */
    public static final int BOOM = 0, FREEZE = 1;
    private static final EntityDataAccessor<Integer> MODE =
            SynchedEntityData.m_135353_(LegacyProjectile.class, EntityDataSerializers.f_135028_);

    public LegacyProjectile(EntityType<? extends LegacyProjectile> type, Level level) { super(type, level); }
    public LegacyProjectile(Level level, LivingEntity owner, int mode) {
        super(ModContent.LEGACY_PROJECTILE.get(), owner, level);
        // MODE is set before the item because m_7881_ reads MODE to pick it.
        f_19804_.m_135381_(MODE, mode); m_37446_(m_7881_().m_7968_());
    }

    @Override protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(MODE, BOOM);
    }
    /**
     * The item follows the mode, so it shows a different item in each mode.
     */
    @Override protected Item m_7881_() { return f_19804_.m_135370_(MODE) == FREEZE ? Items.f_42452_ : Items.f_42613_; }
    /**
     * With zero gravity the projectile travels in a straight line.
     */
    @Override protected float m_7139_() { return 0; }

    @Override protected boolean m_5603_(Entity entity) {
        // The thrower's allies are never hit.
        return super.m_5603_(entity) && !CompanionRelations.allied(m_19749_(), entity);
    }

    @Override protected void m_6532_(HitResult hit) {
        super.m_6532_(hit);
        if (m_9236_().f_46443_) return;
        if (f_19804_.m_135370_(MODE) == BOOM) {
            m_9236_().m_254849_(m_19749_(), m_20185_(), m_20186_(), m_20189_(),
                    m_19749_() instanceof FriendlySpider pet && pet.charged() ? 5 : 2, Level.ExplosionInteraction.NONE);
        } else {
            // Affects living entities within 2 blocks of the bounding box, except the thrower and
            // its allies.
            for (LivingEntity mob : m_9236_().m_6443_(LivingEntity.class, m_20191_().m_82400_(2),
                    entity -> entity != m_19749_() && !CompanionRelations.allied(m_19749_(), entity))) {
                // Each entity has its fire cleared, is set to 300 frozen ticks and gets Slowness
                // for 200 ticks at amplifier 5.
                mob.m_20095_(); mob.m_146917_(300); mob.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200, 5));
            }
            // Centres on the block that was hit, or on the projectile's own block after an entity
            // hit.
            BlockPos center = hit instanceof BlockHitResult block ? block.m_82425_() : m_20183_();
            if (m_19749_() instanceof Player player) for (BlockPos pos : BlockPos.m_121940_(
                    center.m_7918_(-1, -1, -1), center.m_7918_(1, 1, 1))) {
                // Skips positions the throwing player may not modify or use, so freezing follows
                // that player's build limits.
                if (!m_9236_().m_7966_(player, pos) || !player.m_36204_(pos, Direction.UP,
                        player.m_21205_())) continue;
                BlockState state = m_9236_().m_8055_(pos);
                // A block of the first type is removed; the second type becomes f_50126_ only when
                // its fluid is a source.
                if (state.m_60713_(Blocks.f_50083_)) m_9236_().m_7471_(pos, false);
                else if (state.m_60713_(Blocks.f_49990_) && state.m_60819_().m_76170_())
                    m_9236_().m_46597_(pos, Blocks.f_50126_.m_49966_());
            }
        }
        m_146870_();
    }

    @Override public void m_8119_() {
        // Freeze mode traces its next movement step against source fluids, which ordinary movement
        // passes through, so it can hit a liquid surface.
        if (!m_9236_().f_46443_ && f_19804_.m_135370_(MODE) == FREEZE) {
            BlockHitResult hit = m_9236_().m_45547_(new ClipContext(m_20182_(), m_20182_().m_82549_(m_20184_()),
                    ClipContext.Block.COLLIDER, ClipContext.Fluid.SOURCE_ONLY, this));
            if (hit.m_6662_() == HitResult.Type.BLOCK
                    && m_9236_().m_8055_(hit.m_82425_()).m_60713_(Blocks.f_49990_)) {
                // Handles the liquid as an impact and skips the normal tick, since the projectile
                // is removed there.
                m_6532_(hit); return;
            }
        }
        super.m_8119_();
        // Removed after 120 ticks even if it has hit nothing.
        if (!m_9236_().f_46443_ && f_19797_ > 120) m_146870_();
    }

    @Override public void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128405_("Mode", f_19804_.m_135370_(MODE)); }
    /**
     * A saved mode of 7 loads as 1 and -3 as 0, so MODE only ever holds BOOM or FREEZE.
     */
    @Override public void m_7378_(CompoundTag tag) { super.m_7378_(tag); f_19804_.m_135381_(MODE, Math.max(BOOM, Math.min(FREEZE, tag.m_128451_("Mode")))); }
}
