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
     * Synced so clients see the skin; setSkin keeps it in 0..3, one value per body skin.
     */
    private static final EntityDataAccessor<Integer> SKIN = SynchedEntityData.defineId(EnemyQueen.class, EntityDataSerializers.INT);

    /**
     * Starts every queen with a sword, so ranged() has a defined answer before finalizeSpawn or a
     * load replaces the main hand.
     */
    public EnemyQueen(EntityType<? extends EnemyQueen> type, Level level) { super(type, level); xpReward = 20; setMode(false); }
    public static AttributeSupplier.Builder attributes() { return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 140).add(Attributes.FOLLOW_RANGE, 40).add(Attributes.MOVEMENT_SPEED, .3).add(Attributes.ATTACK_DAMAGE, 6); }
    @Override protected void defineSynchedData() { super.defineSynchedData(); entityData.define(SKIN, 0); }
    public int skin() { return entityData.get(SKIN); }
    /**
     * floorMod wraps any int into 0..3, negatives included: -1 gives 3 and 6 gives 2, so bad save
     * data still picks a real skin.
     */
    public void setSkin(int value) { entityData.set(SKIN, Math.floorMod(value, 4)); }
    /**
     * The mode has no field of its own; whatever sits in the main hand decides it, so changing
     * that item changes the attack style.
     */
    public boolean ranged() { return getMainHandItem().is(Items.BOW); }
    /**
     * A drop chance of 0 keeps the swapped weapons from dropping on death.
     */
    public void setMode(boolean ranged) { setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ranged ? Items.BOW : Items.STONE_SWORD)); setDropChance(EquipmentSlot.MAINHAND, 0); }
    @Override protected PathNavigation createNavigation(Level level) { return new WallClimberNavigation(this, level); }
    /**
     * Touching a wall counts as a ladder, which together with WallClimberNavigation lets the queen
     * climb like a spider.
     */
    @Override public boolean onClimbable() { return horizontalCollision; }
    @Override protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        // Both attack goals share priority 2. The ranged() guards in canUse and canContinueToUse
        // leave only one usable and stop the running one as soon as the mode flips.
        goalSelector.addGoal(2, new RangedAttackGoal(this, 1, 30, 10) { @Override public boolean canUse() { return ranged() && super.canUse(); } @Override public boolean canContinueToUse() { return ranged() && super.canContinueToUse(); } });
        goalSelector.addGoal(2, new MeleeAttackGoal(this, 1, true) { @Override public boolean canUse() { return !ranged() && super.canUse(); } @Override public boolean canContinueToUse() { return !ranged() && super.canContinueToUse(); } });
        goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1)); goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8)); goalSelector.addGoal(7, new RandomLookAroundGoal(this));
        targetSelector.addGoal(1, new HurtByTargetGoal(this)); targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true)); targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, Farmer.class, true));
    }
    /**
     * Clearing fallDistance every tick means drops from climbing never deal fall damage. The mode
     * is rerolled only on the server, on average once per 150 ticks, and the roll may pick the
     * current mode again.
     */
    @Override public void tick() { super.tick(); fallDistance = 0; if (!level().isClientSide && random.nextInt(150) == 0) setMode(random.nextBoolean()); }
    /**
     * The vertical aim adds 0.2 per block of horizontal distance to offset arrow drop, so a target
     * 10 blocks away is aimed 2 blocks higher.
     */
    @Override public void performRangedAttack(LivingEntity target, float velocity) { Arrow arrow = new Arrow(level(), this); double x = target.getX() - getX(), z = target.getZ() - getZ(); arrow.shoot(x, target.getEyeY() - .2 - arrow.getY() + Math.sqrt(x * x + z * z) * .2, z, .75F, 12); arrow.setBaseDamage(2); playSound(SoundEvents.SKELETON_SHOOT, 1, 1); level().addFreshEntity(arrow); }
    @Override public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data, CompoundTag tag) {
        // Runs after super so the random skin and weapon replace the constructor defaults.
        SpawnGroupData result = super.finalizeSpawn(level, difficulty, reason, data, tag); setSkin(random.nextInt(4)); setMode(random.nextBoolean()); return result;
    }
    @Override public void addAdditionalSaveData(CompoundTag tag) { super.addAdditionalSaveData(tag); tag.putInt("QueenSkin", skin()); }
    /**
     * A missing "QueenSkin" key reads as 0, the first skin.
     */
    @Override public void readAdditionalSaveData(CompoundTag tag) { super.readAdditionalSaveData(tag); setSkin(tag.getInt("QueenSkin")); }
    @Override protected SoundEvent getAmbientSound() { return SoundEvents.SPIDER_AMBIENT; }
    @Override protected SoundEvent getHurtSound(DamageSource source) { return SoundEvents.SPIDER_HURT; }
    @Override protected SoundEvent getDeathSound() { return SoundEvents.SPIDER_DEATH; }
}
