/*
 * A CompanionMob whose behaviour follows the kind string. Every kind except "mandragora" flies,
 * "yuki" and "mandragora" gain player targeting on their first tick, and "mini_ghast" can be
 * claimed, ridden and steered by its owner. On server ticks a yuki fires LegacyProjectile.FREEZE
 * shots. Rider jump input waits in jump until m_274498_ applies it.
 */
package revival.spiderqueen;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class LegacyCreature extends CompanionMob implements PlayerRideableJumping {
    private boolean ready;
    /**
     * 1.0 while a rider's jump press waits to be applied, 0.0 otherwise; jumpPower is never
     * stored.
     */
    private float jump;

    public LegacyCreature(EntityType<? extends LegacyCreature> type, Level level, String kind) {
        super(type, level, kind);
        // Only "mandragora" keeps the default controls; any other string, including an unknown
        // one, flies.
        switch (kind) {
            case "mandragora":
                break;
            default:
                m_20242_(true);
                f_21342_ = new FlyingMoveControl(this, 20, true);
                f_21344_ = new FlyingPathNavigation(this, level);
        }
    }

    @Override
    public void m_8119_() {
        // Kind-specific goals are added on the first tick.
        if (!ready) {
            ready = true;
            switch (kind) {
                case "yuki":
                    f_21345_.m_25352_(5, new WaterAvoidingRandomFlyingGoal(this, 1.0D));
                    f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
                    break;
                case "mandragora":
                    m_21051_(Attributes.f_22279_).m_22100_(0.0D);
                    f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
                    break;
            }
        }
        super.m_8119_();
        if (!m_9236_().f_46443_) {
            // Fires only on ticks where f_19797_ is a multiple of 40, e.g. 80 but not 81, and only
            // at a target that passes m_142582_.
            if (kind.equals("yuki") && f_19797_ % 40 == 0 && m_5448_() != null && m_142582_(m_5448_())) {
                LivingEntity target = m_5448_();
                LegacyProjectile projectile = new LegacyProjectile(m_9236_(), this, LegacyProjectile.FREEZE);
                projectile.m_6686_(target.m_20185_() - m_20185_(), target.m_20188_() - projectile.m_20186_(), target.m_20189_() - m_20189_(), 1.5F, 1.0F);
                m_9236_().m_7967_(projectile);
            }
        }
        // An f_82480_ value of m_20184_ below -0.15 is raised to -0.15 while m_20160_ is false;
        // e.g. -0.4 becomes -0.15, and the other two components are kept.
        if (kind.equals("mini_ghast") && !m_20160_() && m_20184_().f_82480_ < -0.15D) {
            m_20334_(m_20184_().f_82479_, -0.15D, m_20184_().f_82481_);
        }
    }

    @Override
    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        return false;
    }

    @Override
    public LivingEntity m_6688_() {
        // Only a Player from m_146895_ whose UUID matches owner() steers a mini_ghast; any other
        // case yields null.
        return kind.equals("mini_ghast") && m_146895_() instanceof Player player && player.m_20148_().equals(owner()) ? player : null;
    }

    @Override
    protected Vec3 m_274312_(Player player, Vec3 deltaMovement) {
        // f_20900_ is halved into x and f_20902_ becomes z unchanged, with y 0.4 while a jump is
        // pending; e.g. f_20900_ 1.0 gives x 0.5.
        return new Vec3(player.f_20900_ * 0.5D, jump > 0.0F ? 0.4D : 0.0D, player.f_20902_);
    }

    @Override
    protected float m_245547_(Player player) {
        return 0.3F;
    }

    @Override
    protected void m_274498_(Player player, Vec3 travelVector) {
        m_146922_(player.m_146908_());
        f_20883_ = m_146908_();
        m_146926_(player.m_146909_() * 0.5F);
        // A pending jump adds 0.3 once and is then cleared, so one press gives one boost.
        if (jump > 0.0F) {
            m_20256_(m_20184_().m_82520_(0.0D, 0.3D, 0.0D));
            jump = 0.0F;
        }
        super.m_274498_(player, travelVector);
    }

    @Override
    public void m_7888_(int jumpPower) {
        jump = 1.0F;
    }

    @Override
    public boolean m_7132_() {
        return true;
    }

    @Override
    public void m_7199_(int jumpPower) {
        jump = 1.0F;
    }

    @Override
    public void m_8012_() {
        jump = 0.0F;
    }

    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        // On the server, the first player to interact claims an unowned mini_ghast, and that same
        // click then passes the owner check below and mounts.
        if (kind.equals("mini_ghast") && owner() == null && !m_9236_().f_46443_) {
            setOwner(player.m_20148_());
        }
        // Mounting needs an empty hand and m_6144_ false; any other click goes to CompanionMob.
        if (kind.equals("mini_ghast") && player.m_20148_().equals(owner()) && player.m_21120_(hand).m_41619_() && !player.m_6144_()) {
            if (!m_9236_().f_46443_) player.m_20329_(this);
            return InteractionResult.m_19078_(m_9236_().f_46443_);
        }
        return super.m_6071_(player, hand);
    }

    @Override
    protected void m_7472_(DamageSource damageSource, int looting, boolean recentlyHit) {
        super.m_7472_(damageSource, looting, recentlyHit);
        // The freeze rod drops unless m_188503_(4) returns 0; neither drop depends on recentlyHit
        // or looting.
        if (kind.equals("yuki") && f_19796_.m_188503_(4) != 0) {
            m_19998_(ExtraContent.FREEZE_ROD.get());
        }
        if (kind.equals("mandragora")) {
            m_19983_(new ItemStack(ExtraContent.MAND_SEEDS.get(), 1 + f_19796_.m_188503_(3)));
        }
    }
}
