/*
 * A short-lived entity placed on a target by a CompanionMob, which then follows that target and
 * strikes it once. spawn acts only server-side, only when the caster's m_6779_ check passes and
 * the squared distance is at most 100, that is, 10 blocks. Each server tick looks up the caster
 * and target by UUID. The vine removes itself at tick 24, or when either entity is gone, the
 * target is dead, the check fails, or the distance passes 12 blocks (144 squared). Otherwise it
 * moves onto the target, and at tick 8 it deals 2 damage plus a 60-tick effect at amplifier 2.
 */
package revival.spiderqueen;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public final class VineAttack extends StationaryEntity {
    private UUID caster;
    private UUID target;
    private boolean struck;

    public VineAttack(EntityType<? extends VineAttack> type, Level level) {
        super(type, level);
        m_20242_(true);
    }

    public static void spawn(CompanionMob caster, LivingEntity target) {
        if (caster.m_9236_().f_46443_ || !caster.m_6779_(target) || caster.m_20280_(target) > 100.0D) return;
        VineAttack vine = ExtraContent.VINES.get().m_20615_(caster.m_9236_());
        vine.caster = caster.m_20148_();
        vine.target = target.m_20148_();
        vine.m_6027_(target.m_20185_(), target.m_20186_(), target.m_20189_());
        caster.m_9236_().m_7967_(vine);
    }

    @Override public boolean m_6087_() { return false; }
    @Override protected void m_8097_() {}

    @Override public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) return;
        if (f_19797_ >= 24) { m_146870_(); return; }
        if (!(m_9236_() instanceof ServerLevel level)) return;
        Entity casterEntity = level.m_8791_(caster);
        Entity targetEntity = level.m_8791_(target);
        if (!(casterEntity instanceof CompanionMob caster) || !(targetEntity instanceof LivingEntity targetMob)
                || !targetMob.m_6084_() || !caster.m_6779_(targetMob) || caster.m_20280_(targetMob) > 144.0D) {
            m_146870_();
            return;
        }
        m_146884_(targetMob.m_20182_());
        // Strikes once, a few ticks after appearing
        if (f_19797_ >= 8 && !struck) {
            struck = true;
            targetMob.m_6469_(m_269291_().m_269333_(caster), 2.0F);
            targetMob.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 60, 2), caster);
        }
    }

    @Override protected void m_7380_(CompoundTag tag) {}
    /**
     * The save method writes nothing, so the caster and target UUIDs would not survive a reload.
     * Discarding on load keeps a vine without them from ticking.
     */
    @Override protected void m_7378_(CompoundTag tag) { m_146870_(); }
}
