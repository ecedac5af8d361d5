/*
 * A flying hostile mob that shoots JackBall projectiles and, on server ticks, tries to turn itself
 * into ModContent.JACK_BLOCK, which JackBlock.awaken later turns back into a Jack. m_8099_
 * registers its ranged attack, wandering, looking and targeting goals. restAsBlock looks below for
 * a resting spot, places the block, and only then calls m_146870_. m_6504_ aims each shot, and
 * m_7472_ adds the drops.
 */
package revival.spiderqueen;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public final class Jack extends Monster implements RangedAttackMob {
    public Jack(EntityType<? extends Jack> type, Level level) {
        super(type, level);
        m_20242_(true);
        // Replaces the default move control so that movement works with the FlyingPathNavigation
        // created in m_6037_.
        f_21342_ = new FlyingMoveControl(this, 20, true);
    }

    public static AttributeSupplier.Builder attributes() {
        return Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, 80.0)
            .m_22268_(Attributes.f_22281_, 6.0)
            .m_22268_(Attributes.f_22279_, 0.25)
            .m_22268_(Attributes.f_22280_, 0.35)
            .m_22268_(Attributes.f_22277_, 24.0);
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        FlyingPathNavigation navigation = new FlyingPathNavigation(this, level);
        navigation.m_26440_(false);
        navigation.m_26443_(true);
        navigation.m_7008_(true);
        return navigation;
    }

    @Override
    protected void m_8099_() {
        // RangedAttackGoal gets speed 1.0, a shot interval between 40 and 100 ticks and a range of
        // 16; it calls m_6504_ for each shot.
        f_21345_.m_25352_(1, new RangedAttackGoal(this, 1.0D, 40, 100, 16.0F));
        f_21345_.m_25352_(3, new WaterAvoidingRandomFlyingGoal(this, 1.0D));
        f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 16.0F));
        f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        // The second selector chooses targets: striking back at an attacker at priority 1 outranks
        // seeking the nearest Player at priority 2.
        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    // During the day the Jack settles onto the ground below it as a block.
    public boolean restAsBlock() {
        if (m_9236_().f_46443_ || !m_9236_().m_46461_()) return false;
        BlockPos.MutableBlockPos mutable = m_20183_().m_122032_();
        // Steps down one block at a time while the m_60795_ test holds, stopping at m_141937_ at
        // the latest; e.g. starting at y 70 with 64 the first failing position, mutable ends at 64
        // and the block goes at 65.
        while (mutable.m_123342_() > m_9236_().m_141937_() && m_9236_().m_8055_(mutable).m_60795_()) {
            mutable.m_122173_(Direction.DOWN);
        }

        BlockPos above = mutable.m_7494_();
        if (mutable.m_123342_() <= m_9236_().m_141937_() || !m_9236_().m_46859_(above)) return false;
        // The block is placed before m_146870_, so if placement fails the Jack remains and nothing
        // is lost.
        if (!m_9236_().m_46597_(above, ModContent.JACK_BLOCK.get().m_49966_())) return false;

        m_146870_();
        return true;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().f_46443_) {
            restAsBlock();
        }
    }

    @Override
    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        return false;
    }

    @Override
    public void m_6504_(LivingEntity target, float power) {
        JackBall projectile = new JackBall(m_9236_(), this);
        double dx = target.m_20185_() - m_20185_();
        double dz = target.m_20189_() - m_20189_();
        // The vertical term aims at height 0.33 on the target and adds 0.2 per block of horizontal
        // distance to lob the shot; e.g. dx 3 and dz 4 give distance 5 and 1.0 extra.
        projectile.m_6686_(dx, target.m_20227_(0.33D) - projectile.m_20186_() + Math.sqrt(dx * dx + dz * dz) * 0.2D, dz, 1.6F, 4.0F);
        m_9236_().m_7967_(projectile);
    }

    @Override
    protected void m_7472_(DamageSource damageSource, int looting, boolean recentlyHit) {
        super.m_7472_(damageSource, looting, recentlyHit);
        // Only the ModContent.BUG_LIGHT_ITEM drop depends on recentlyHit; the two Items drops
        // happen on every call, and looting is not used.
        if (recentlyHit) {
            m_19998_(ModContent.BUG_LIGHT_ITEM.get());
        }
        m_19998_(Items.f_42047_);
        m_19998_(Items.f_42577_);
    }
}
