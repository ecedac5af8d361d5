/*
 * Projectile created by WebItem that keeps its poisonous flag in synced entity data and in the
 * Poisonous tag key, and uses that flag to choose its item, its effects and the web block it
 * places. On hitting a player-thrown plain shot against a Mob it may first try a cocoon capture;
 * otherwise it applies effects to living targets. On hitting a block it may place a web next to
 * the hit block. Each hit handler and the lifetime check in m_8119_ end by calling m_146870_.
 */
package revival.spiderqueen;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.network.NetworkHooks;

/** Thrown web projectile: slows what it hits and places web where it lands. */
public final class WebShot extends ThrowableItemProjectile {
    /**
     * Defaults to false in m_8097_; set by the throwing constructor or by m_7378_ from the
     * Poisonous tag.
     */
    private static final EntityDataAccessor<Boolean> POISON =
            SynchedEntityData.m_135353_(WebShot.class, EntityDataSerializers.f_135035_);

    public WebShot(EntityType<? extends WebShot> type, Level level) {
        super(type, level);
    }

    public WebShot(Level level,
                   LivingEntity thrower,
                   boolean poisonous) {
        super(ModContent.WEB_SHOT.get(), thrower, level);
        f_19804_.m_135381_(POISON, poisonous);
        // Must come after POISON is set, because m_7881_ reads it to choose between the two web
        // items.
        m_37446_(m_7881_().m_7968_());
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(POISON, false);
    }

    @Override
    protected Item m_7881_() {
        return f_19804_.m_135370_(POISON) ? ModContent.WEB_POISON.get() : ModContent.WEB_NORMAL.get();
    }

    /** Flies in a straight line without gravity. */
    @Override
    protected float m_7139_() {
        return 0.0F;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Only when f_46443_ is false: removed once f_19797_ passes 150, when m_20069_ is true, or
        // when an owner exists but its m_6084_ is false; a null owner does not trigger removal.
        if (!m_9236_().f_46443_ && (f_19797_ > 150 || m_20069_()
                || m_19749_() != null && !m_19749_().m_6084_())) m_146870_();
    }

    @Override
    protected void m_5790_(EntityHitResult hit) {
        super.m_5790_(hit);
        if (m_9236_().f_46443_) return;
        // A plain web thrown by a player may cocoon the mob it hits.
        if (!f_19804_.m_135370_(POISON) && m_19749_() instanceof Player player
                && hit.m_82443_() instanceof Mob mob) {
            // Needs a plain shot, a player owner and a Mob target. m_188503_(100) yields 0 to 99,
            // so a captureChance of 30 passes on 30 of those values; only then is
            // CocoonEntity.capture tried, and it must return true too.
            Optional<CocoonKind> kind = CocoonKind.forMob(mob);
            if (kind.isPresent() && f_19796_.m_188503_(100) < kind.get().captureChance(mob)
                    && CocoonEntity.capture(mob, player)) {
                m_146870_();
                return;
            }
        }
        // Reached when no capture happened; each living target gets f_19597_ for 80 at amplifier
        // 2, and poisonous shots add f_19614_ for 60.
        if (hit.m_82443_() instanceof LivingEntity living) {
            living.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 80, 2), m_19749_());
            if (f_19804_.m_135370_(POISON)) {
                living.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 60), m_19749_());
            }
        }
        m_146870_();
    }

    @Override
    protected void m_8060_(BlockHitResult hit) {
        super.m_8060_(hit);
        if (m_9236_().f_46443_) return;
        // The web goes at the hit block moved by m_121945_ with the hit face, not at the hit block
        // itself.
        BlockPos position = hit.m_82425_().m_121945_(hit.m_82434_());
        BlockState state = (f_19804_.m_135370_(POISON) ? ModContent.POISON_WEB_FULL
                : ModContent.WEB_FULL).get().m_49966_();
        // All five checks after the player test must pass; otherwise nothing is placed and the
        // shot is still removed below.
        if (m_19749_() instanceof Player player && m_9236_().m_46739_(position)
                && m_9236_().m_6857_().m_61937_(position)
                && m_9236_().m_8055_(position).m_60795_()
                && player.m_142265_(m_9236_(), position)
                && player.m_36204_(position, hit.m_82434_(), m_7846_())) {
            // Taken before the set so that a restore puts back the earlier state of the position.
            BlockSnapshot snapshot = BlockSnapshot.create(m_9236_().m_46472_(), m_9236_(), position);
            // The block is set first with flag 3 and the event fired afterwards; when onBlockPlace
            // returns true, the snapshot is restored.
            if (m_9236_().m_7731_(position, state, 3)
                    && ForgeEventFactory.onBlockPlace(player, snapshot, hit.m_82434_())) {
                snapshot.restore(true, true);
            }
        }
        m_146870_();
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Read back by m_7378_ into POISON under the same key.
        tag.m_128379_("Poisonous", f_19804_.m_135370_(POISON));
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        f_19804_.m_135381_(POISON, tag.m_128471_("Poisonous"));
    }

    @Override
    public Packet<ClientGamePacketListener>
            m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
