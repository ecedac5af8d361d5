/*
 * Defines a hostile climbing monster that fights with either a bow or a sword and has one of four
 * synced skins. Its mode is not stored as a field; it is read from whichever item is in the main
 * hand. The constructor, the spawn setup and a random roll each tick all change mode by swapping
 * that item. Two attack goals at the same priority each check the mode, so only the one matching
 * the held item can run. The skin is saved and loaded under its own tag key.
 */
package revival.spiderqueen;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WallClimberNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

// Hostile spider queen with four body skins; randomly switches between bow (ranged) and sword (melee).

public final class EnemyQueen extends Monster implements RangedAttackMob {
    /**
     * Synced integer holding the skin index. Clients read it through skin(), and it is kept in the
     * range 0 to 3 by setSkin.
     */
    private static final EntityDataAccessor<Integer> SKIN = SynchedEntityData.m_135353_(EnemyQueen.class, EntityDataSerializers.f_135028_);

    /**
     * Sets the experience reward to 20. Equipping the sword here means a queen created without
     * spawn setup, for example when loaded, starts in melee mode.
     */
    public EnemyQueen(EntityType<? extends EnemyQueen> type, Level level) { super(type, level); f_21364_ = 20; setMode(false); }
    /**
     * Sets 140 max health, 40 follow range, 0.3 movement speed and 6 attack damage on top of the
     * standard monster attributes.
     */
    public static AttributeSupplier.Builder attributes() { return Monster.m_33035_().m_22268_(Attributes.f_22276_, 140).m_22268_(Attributes.f_22277_, 40).m_22268_(Attributes.f_22279_, .3).m_22268_(Attributes.f_22281_, 6); }
    /**
     * The skin value must be defined here with its default of 0 before skin() or setSkin can read
     * or write it.
     */
    @Override protected void m_8097_() { super.m_8097_(); f_19804_.m_135372_(SKIN, 0); }
    public int skin() { return f_19804_.m_135370_(SKIN); }
    /**
     * floorMod wraps any input into 0 to 3, including negatives: 5 becomes 1 and -1 becomes 3.
     * This is how a malformed saved value is normalised on load.
     */
    public void setSkin(int value) { f_19804_.m_135381_(SKIN, Math.floorMod(value, 4)); }
    /**
     * True only while a bow is in the main hand; any other item counts as melee.
     */
    public boolean ranged() { return m_21205_().m_150930_(Items.f_42411_); }
    /**
     * A drop chance of 0 means the swapped weapon is never dropped on death.
     */
    public void setMode(boolean ranged) { m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ranged ? Items.f_42411_ : Items.f_42425_)); m_21409_(EquipmentSlot.MAINHAND, 0); }
    @Override protected PathNavigation m_6037_(Level level) { return new WallClimberNavigation(this, level); }
    /**
     * Treats any horizontal collision as a climbable surface, which WallClimberNavigation relies
     * on to path up walls.
     */
    @Override public boolean m_6147_() { return f_19862_; }
    @Override protected void m_8099_() {
        f_21345_.m_25352_(0, new FloatGoal(this));
        // RangedAttackGoal shoots every 30 ticks within a radius of 10. The mode check is also in
        // the continue test, so a mid-fight switch ends this goal and lets the melee goal take
        // over.
        f_21345_.m_25352_(2, new RangedAttackGoal(this, 1, 30, 10) { @Override public boolean m_8036_() { return ranged() && super.m_8036_(); } @Override public boolean m_8045_() { return ranged() && super.m_8045_(); } });
        f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1, true) { @Override public boolean m_8036_() { return !ranged() && super.m_8036_(); } @Override public boolean m_8045_() { return !ranged() && super.m_8045_(); } });
        f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1)); f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8)); f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        // Retaliating against attackers is checked first, then players, then Farmer entities.
        f_21346_.m_25352_(1, new HurtByTargetGoal(this)); f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true)); f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Farmer.class, true));
    }
    /**
     * Fall distance is reset on every tick, so the queen takes no fall damage after climbing. Only
     * the server rerolls the mode, with a 1-in-150 chance each tick. The new mode is a coin flip,
     * so about half of the rolls keep the current weapon.
     */
    @Override public void m_8119_() { super.m_8119_(); f_19789_ = 0; if (!m_9236_().f_46443_ && f_19796_.m_188503_(150) == 0) setMode(f_19796_.m_188499_()); }
    /**
     * The arrow is aimed 0.2 below the target's eyes and lifted by one fifth of the horizontal
     * distance to offset its drop; a target 10 blocks away is aimed 2 blocks higher. It is shot at
     * speed 0.75 with spread 12 and base damage 2.
     */
    @Override public void m_6504_(LivingEntity target, float velocity) { Arrow arrow = new Arrow(m_9236_(), this); double x = target.m_20185_() - m_20185_(), z = target.m_20189_() - m_20189_(); arrow.m_6686_(x, target.m_20188_() - .2 - arrow.m_20186_() + Math.sqrt(x * x + z * z) * .2, z, .75F, 12); arrow.m_36781_(2); m_5496_(SoundEvents.f_12382_, 1, 1); m_9236_().m_7967_(arrow); }
    @Override public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data, CompoundTag tag) {
        // After the superclass setup, the skin and mode are rolled at random; the superclass
        // result is returned unchanged.
        SpawnGroupData result = super.m_6518_(level, difficulty, reason, data, tag); setSkin(f_19796_.m_188503_(4)); setMode(f_19796_.m_188499_()); return result;
    }
    @Override public void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128405_("QueenSkin", skin()); }
    /**
     * A missing key reads as 0, which gives skin 0.
     */
    @Override public void m_7378_(CompoundTag tag) { super.m_7378_(tag); setSkin(tag.m_128451_("QueenSkin")); }
    @Override protected SoundEvent m_7515_() { return SoundEvents.f_12432_; }
    @Override protected SoundEvent m_7975_(DamageSource source) { return SoundEvents.f_12434_; }
    @Override protected SoundEvent m_5592_() { return SoundEvents.f_12433_; }
}
