// Plain stand-in for the real net.minecraft.world.entity.LivingEntity.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private float health;
    protected boolean dead;
    public int deathTime, hurtTime;
    protected float lastHurt;
    public float f_20883_; // yBodyRot
    public float f_20885_; // yHeadRot
    public float f_20884_, f_20886_; // yBodyRotO, yHeadRotO
    public final WalkAnimationState f_267362_ = new WalkAnimationState(); // walkAnimation
    private float swimAmount, swimAmountO;
    private int fallFlyTicks;
    public float f_20900_, yya, f_20902_; // xxa, yya, zza
    private float speed;
    private LivingEntity lastHurtByMob, lastHurtMob;
    private int lastHurtByMobTimestamp, lastHurtMobTimestamp;
    protected int lastHurtByPlayerTime;
    private BlockPos sleepingPos;
    private ItemStack useItem = ItemStack.f_41583_;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private int useItemRemaining;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.getSupplier(type);
        attributes = (supplier != null ? supplier : createLivingAttributes().m_22265_()).createInstances();
        health = m_21233_();
    }

    @Override protected void m_8097_() {} // defineSynchedData

    public static AttributeSupplier.Builder createLivingAttributes() {
        // The real builder adds more attributes, armor and Forge's gravity among them; this one
        // holds only these two.
        return new AttributeSupplier.Builder().add(Attributes.f_22276_).add(Attributes.f_22279_);
    }

    // Attributes.
    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); } // getAttribute
    public double m_21133_(Attribute attribute) { // getAttributeValue
        AttributeInstance instance = attributes.get(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return instance.getValue();
    }
    public float getSpeed() { return speed; }
    public void setSpeed(float speed) { this.speed = speed; }

    // Health.
    public float m_21223_() { return health; } // getHealth
    public void m_21153_(float value) { health = Math.max(0.0F, Math.min(value, m_21233_())); } // setHealth
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); } // getMaxHealth
    /**
     * Forge's LivingHealEvent is not posted, so handlers can't change or cancel the heal.
     */
    public void m_5634_(float amount) { if (m_21223_() > 0.0F) m_21153_(m_21223_() + amount); } // heal
    public boolean m_21224_() { return m_21223_() <= 0.0F; } // isDeadOrDying
    @Override public boolean m_6084_() { return !m_213877_() && m_21223_() > 0.0F; } // isAlive
    @Override public boolean m_6087_() { return !m_213877_(); } // isPickable

    // Damage and death. The attack event comes first and may cancel the whole hit.
    @Override public boolean m_6469_(DamageSource source, float amount) { // hurt
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if (isInvulnerableTo(source) || m_9236_().f_46443_ || m_21224_()) return false;
        if (m_5803_()) stopSleeping();
        boolean fresh = true;
        if (f_19802_ > 10) {
            if (amount <= lastHurt) return false;
            actuallyHurt(source, amount - lastHurt);
            lastHurt = amount;
            fresh = false;
        } else {
            lastHurt = amount;
            f_19802_ = 20;
            actuallyHurt(source, amount);
            hurtTime = 10;
        }
        // No knockback is applied and no hurt sound played, unlike the real hurt.
        Entity attacker = source.m_7639_();
        if (attacker instanceof LivingEntity living && attacker != this) m_6703_(living);
        if (attacker instanceof Player) lastHurtByPlayerTime = 100;
        if (fresh) f_19864_ = true;
        if (m_21224_()) m_6667_(source);
        return true;
    }
    /**
     * Armor, resistance, absorption and Forge's hurt and damage events are skipped, so the whole
     * amount comes off health.
     */
    protected void actuallyHurt(DamageSource source, float amount) { if (!isInvulnerableTo(source) && amount != 0.0F) m_21153_(m_21223_() - amount); }

    public void m_6667_(DamageSource source) { // die
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        if (m_213877_() || dead) return;
        Entity killer = source.m_7639_();
        dead = true;
        if (m_9236_() instanceof ServerLevel level && (killer == null || killer.m_214076_(level, this))) dropAllDeathLoot(source);
        setPose(Pose.DYING);
    }
    // Loot table, custom drops and equipment are gathered first; the drops event may change or
    // cancel them before they are added to the level.
    protected void dropAllDeathLoot(DamageSource source) {
        captureDrops(new ArrayList<>());
        boolean recentlyHit = lastHurtByPlayerTime > 0;
        // The doMobLoot game rule is not checked, and no equipment or experience is dropped,
        // unlike the real method.
        dropFromLootTable(source, recentlyHit);
        // Looting is always 0 here; Forge computes it from the killer and its looting event.
        m_7472_(source, 0, recentlyHit);
        Collection<ItemEntity> drops = captureDrops(null);
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, 0, recentlyHit))) drops.forEach(m_9236_()::m_7967_);
    }
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {} // dropCustomDeathLoot
    public ResourceLocation m_5743_() { return m_6095_().getDefaultLootTable(); } // getLootTable
    protected void dropFromLootTable(DamageSource source, boolean recentlyHit) {
        if (!(m_9236_() instanceof ServerLevel level)) return;
        LootParams params = new LootParams.Builder(level).m_287286_(LootContextParams.f_81455_, this)
                .m_287286_(LootContextParams.f_81460_, m_20182_()).m_287286_(LootContextParams.f_81457_, source)
                .m_287235_(LootContextParamSets.f_81415_);
        for (ItemStack stack : level.m_7654_().m_278653_().m_278676_(m_5743_()).getRandomItems(params, f_19796_)) m_19983_(stack);
    }
    @Override public boolean m_142535_(float distance, float multiplier, DamageSource source) { // causeFallDamage
        // Jump boost and Forge's LivingFallEvent are ignored; in the game each jump boost level
        // lowers the damage by one, and a landing sound plays.
        int damage = (int) Math.ceil((distance - 3.0F) * multiplier);
        if (damage <= 0) return false;
        m_6469_(source, damage);
        return true;
    }

    // Who hurt whom, and when (in this entity's ticks).
    public LivingEntity m_21188_() { return lastHurtByMob; } // getLastHurtByMob
    public int m_21213_() { return lastHurtByMobTimestamp; } // getLastHurtByMobTimestamp
    public void m_6703_(LivingEntity mob) { lastHurtByMob = mob; lastHurtByMobTimestamp = f_19797_; } // setLastHurtByMob
    public LivingEntity m_21214_() { return lastHurtMob; } // getLastHurtMob
    public int m_21215_() { return lastHurtMobTimestamp; } // getLastHurtMobTimestamp
    public void setLastHurtMob(Entity target) { lastHurtMob = target instanceof LivingEntity living ? living : null; lastHurtMobTimestamp = f_19797_; }
    public boolean m_6779_(LivingEntity target) { // canAttack
        if (target instanceof Player && m_9236_().m_46791_() == net.minecraft.world.Difficulty.PEACEFUL) return false;
        return target.m_6084_() && !target.m_20147_() && !target.m_5833_() && !(target instanceof Player player && player.m_150110_().f_35934_);
    }
    public boolean m_142582_(Entity other) { // hasLineOfSight
        if (other.m_9236_() != m_9236_()) return false;
        Vec3 from = m_146892_(), to = other.m_146892_();
        if (to.m_82554_(from) > 128.0) return false;
        return m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).m_6662_() == HitResult.Type.MISS;
    }

    // Effects. The Added event is posted before the effect is applied or merged.
    public boolean m_7292_(MobEffectInstance effect) { return m_147207_(effect, null); } // addEffect
    public boolean m_147207_(MobEffectInstance effect, Entity source) { // addEffect
        if (!canBeAffected(effect)) return false;
        MobEffectInstance old = activeEffects.get(effect.m_19544_());
        MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Added(this, effect));
        if (old == null) { activeEffects.put(effect.m_19544_(), effect); return true; }
        return old.update(effect);
    }
    /**
     * Always true here; the real check refuses regeneration and poison for undead mobs and lets
     * Forge's Applicable event decide.
     */
    public boolean canBeAffected(MobEffectInstance effect) { return true; }
    public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); } // hasEffect
    public MobEffectInstance m_21124_(MobEffect effect) { return activeEffects.get(effect); } // getEffect
    /**
     * Forge's Remove event and the effect's cleanup on removal are skipped; the real method lets a
     * cancelled event keep the effect.
     */
    public boolean m_21195_(MobEffect effect) { return activeEffects.remove(effect) != null; } // removeEffect

    // Hands and equipment.
    public abstract ItemStack getItemBySlot(EquipmentSlot slot);
    public abstract void m_8061_(EquipmentSlot slot, ItemStack stack); // setItemSlot
    public ItemStack m_21120_(InteractionHand hand) { return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); } // getItemInHand
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); } // setItemInHand
    public ItemStack m_21205_() { return getItemBySlot(EquipmentSlot.MAINHAND); } // getMainHandItem
    public ItemStack m_21206_() { return getItemBySlot(EquipmentSlot.OFFHAND); } // getOffhandItem
    public boolean m_21093_(Predicate<ItemStack> test) { return test.test(m_21205_()) || test.test(m_21206_()); } // isHolding
    public boolean m_21055_(Item item) { return m_21093_(stack -> stack.m_150930_(item)); } // isHolding
    public void m_21190_(InteractionHand hand) {} // broadcastBreakEvent; nothing to show on a server

    // Using an item (eating, drinking): it finishes after its use duration, through the Forge
    // Finish event, whose result stack replaces the used one when it is another stack.
    public void m_6672_(InteractionHand hand) { // startUsingItem
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || isUsingItem()) return;
        // Forge's use Start event is not posted, so no handler can change the duration or cancel
        // the use.
        useItem = stack; usedHand = hand; useItemRemaining = stack.m_41720_().m_8105_(stack);
    }
    public boolean isUsingItem() { return !useItem.m_41619_(); }
    public void stopUsingItem() { useItem = ItemStack.f_41583_; useItemRemaining = 0; }
    protected void completeUsingItem() {
        if (!isUsingItem()) return;
        ItemStack used = useItem, copy = used.m_41777_();
        ItemStack result = used.m_41720_().m_5922_(used, m_9236_(), this);
        LivingEntityUseItemEvent.Finish event = new LivingEntityUseItemEvent.Finish(this, copy, useItemRemaining, result);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getResultStack() != used) m_21008_(usedHand, event.getResultStack()); // a stack used in place stays where it is
        stopUsingItem();
    }

    public float m_20998_(float partial) { return swimAmountO + (swimAmount - swimAmountO) * partial; } // getSwimAmount
    public boolean m_21255_() { return getPose() == Pose.FALL_FLYING; } // isFallFlying
    public int m_21256_() { return fallFlyTicks; } // getFallFlyingTicks

    // Sleeping: the bed (any block that says it is one) is marked occupied while in use.
    public Optional<BlockPos> m_21257_() { return Optional.ofNullable(sleepingPos); } // getSleepingPos
    public boolean m_5803_() { return sleepingPos != null; } // isSleeping
    public void m_5802_(BlockPos pos) { // startSleeping
        if (m_20159_()) m_8127_();
        setBedOccupied(pos, true);
        setPose(Pose.SLEEPING);
        m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.6875, pos.m_123343_() + 0.5);
        sleepingPos = pos;
        m_20256_(Vec3.f_82478_);
    }
    /**
     * The real method also moves the entity to a stand-up spot beside the bed; here it stays where
     * it lay.
     */
    public void stopSleeping() {
        if (sleepingPos != null) setBedOccupied(sleepingPos, false);
        setPose(Pose.STANDING);
        sleepingPos = null;
    }
    private void setBedOccupied(BlockPos pos, boolean occupied) {
        BlockState state = m_9236_().m_8055_(pos);
        if (state.m_60734_().isBed(state, m_9236_(), pos, this)) m_9236_().m_7731_(pos, state.m_61124_(BedBlock.f_49441_, occupied), 3);
    }

    // Sounds.
    protected SoundEvent m_7975_(DamageSource source) { return null; } // getHurtSound
    protected SoundEvent m_5592_() { return null; } // getDeathSound

    // Ticking: the Forge tick event first (cancelling skips the tick), then effects and timers,
    // then AI and movement.
    @Override public void m_8119_() { // tick
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.m_8119_();
        aiStep();
        if (m_21224_() && ++deathTime >= 20 && !m_9236_().f_46443_) remove(RemovalReason.KILLED);
    }
    @Override public void baseTick() {
        super.baseTick();
        f_20884_ = f_20883_; f_20886_ = f_20885_; swimAmountO = swimAmount;
        swimAmount = m_6067_() ? Math.min(1.0F, swimAmount + 0.09F) : Math.max(0.0F, swimAmount - 0.09F);
        fallFlyTicks = m_21255_() ? fallFlyTicks + 1 : 0;
        if (f_19802_ > 0) f_19802_--;
        if (hurtTime > 0) hurtTime--;
        if (lastHurtByPlayerTime > 0) lastHurtByPlayerTime--;
        if (lastHurtByMob != null && (!lastHurtByMob.m_6084_() || f_19797_ - lastHurtByMobTimestamp > 100)) lastHurtByMob = null;
        if (isUsingItem() && !m_9236_().f_46443_) { if (m_21120_(usedHand) != useItem) stopUsingItem(); else if (--useItemRemaining <= 0) completeUsingItem(); }
        if (!m_9236_().f_46443_) for (MobEffectInstance effect : List.copyOf(activeEffects.values())) if (!effect.tick(this)) activeEffects.remove(effect.m_19544_());
    }
    public void aiStep() {
        if (m_21224_()) { f_20900_ = 0; f_20902_ = 0; }
        else if (isEffectiveAi()) serverAiStep();
        travel(new Vec3(f_20900_, yya, f_20902_));
        double dx = m_20185_() - xo, dz = m_20189_() - zo;
        f_267362_.m_267566_((float) Math.min(Math.sqrt(dx * dx + dz * dz) * 4.0, 1.0), 0.4F);
    }
    public boolean isEffectiveAi() { return !m_9236_().f_46443_; }
    protected void serverAiStep() {}

    // A ridden entity steered by its player takes the player's input; anything else moves by its
    // own motion. Then gravity pulls, and motion is damped: much on the ground, a little in the air.
    public void travel(Vec3 input) {
        if (m_6688_() instanceof Player rider && m_6084_()) {
            m_274498_(rider, input);
            setSpeed(m_245547_(rider));
            moveRelative(getSpeed(), m_274312_(rider, input));
        } else if (!isEffectiveAi()) return;
        // The game uses the block's friction times 0.91 on the ground and 0.91 in the air, gravity
        // 0.08 and vertical damping 0.98, and handles water, lava and elytra flight apart; these
        // fixed values differ.
        float drag = m_20096_() ? 0.5F : 0.9F;
        Vec3 motion = m_21297_(m_20184_());
        m_20256_(motion);
        m_6478_(MoverType.SELF, motion);
        motion = m_20184_();
        // The real climb moves up at 0.2, not CLIMB, and also when jumping.
        if (f_19862_ && m_6147_()) motion = new Vec3(motion.f_82479_, CLIMB, motion.f_82481_);
        double y = m_20068_() ? motion.f_82480_ : motion.f_82480_ - 0.1;
        m_20334_(motion.f_82479_ * drag, y * 0.9, motion.f_82481_ * drag);
    }
    public void moveRelative(float speed, Vec3 input) {
        double length = input.m_82553_();
        if (length < 1.0E-7) return;
        Vec3 in = (length > 1.0 ? input.m_82541_() : input).m_82490_(speed);
        double sin = Math.sin(Math.toRadians(m_146908_())), cos = Math.cos(Math.toRadians(m_146908_()));
        m_20256_(m_20184_().m_82520_(in.f_82479_ * cos - in.f_82481_ * sin, in.f_82480_, in.f_82481_ * cos + in.f_82479_ * sin));
    }
    protected Vec3 m_274312_(Player player, Vec3 input) { return input; } // getRiddenInput
    protected float m_245547_(Player player) { return getSpeed(); } // getRiddenSpeed
    protected void m_274498_(Player player, Vec3 input) {} // tickRidden

    // Climbing: on a climbable block it climbs, falls and moves sideways at most this fast.
    private static final double CLIMB = 0.15;
    public boolean m_6147_() { // onClimbable
        if (m_5833_()) return false;
        BlockPos pos = m_20183_();
        BlockState state = m_9236_().m_8055_(pos);
        return state.m_60734_().isLadder(state, m_9236_(), pos, this);
    }
    private Vec3 m_21297_(Vec3 motion) { // handleOnClimbable
        if (!m_6147_()) return motion;
        f_19789_ = 0.0F;
        double x = Math.max(-CLIMB, Math.min(CLIMB, motion.f_82479_)), z = Math.max(-CLIMB, Math.min(CLIMB, motion.f_82481_));
        double y = Math.max(motion.f_82480_, -CLIMB);
        if (y < 0.0 && m_6144_() && this instanceof Player) y = 0.0;
        return new Vec3(x, y, z);
    }

    // Saving.
    @Override protected void m_7380_(CompoundTag tag) { // addAdditionalSaveData
        tag.m_128347_("Health", health);
        tag.m_128405_("HurtTime", hurtTime);
        tag.m_128405_("DeathTime", deathTime);
        ListTag list = new ListTag();
        for (AttributeInstance instance : attributes.values()) list.add(instance.save());
        tag.m_128365_("Attributes", list);
        ListTag effects = new ListTag();
        for (MobEffectInstance effect : activeEffects.values()) effects.add(effect.save(new CompoundTag()));
        if (!effects.isEmpty()) tag.m_128365_("ActiveEffects", effects);
        if (sleepingPos != null) { tag.m_128405_("SleepingX", sleepingPos.m_123341_()); tag.m_128405_("SleepingY", sleepingPos.m_123342_()); tag.m_128405_("SleepingZ", sleepingPos.m_123343_()); }
    }
    @Override protected void m_7378_(CompoundTag tag) { // readAdditionalSaveData
        ListTag list = tag.m_128437_("Attributes", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            for (AttributeInstance instance : attributes.values()) if (instance.getAttribute().getDescriptionId().equals(entry.m_128461_("Name"))) instance.load(entry);
        }
        activeEffects.clear();
        ListTag effects = tag.m_128437_("ActiveEffects", 10);
        for (int i = 0; i < effects.size(); i++) {
            MobEffectInstance effect = MobEffectInstance.load(effects.m_128728_(i));
            if (effect != null) activeEffects.put(effect.m_19544_(), effect);
        }
        if (tag.m_128425_("Health", 99)) m_21153_((float) tag.m_128459_("Health"));
        hurtTime = tag.m_128451_("HurtTime");
        deathTime = tag.m_128451_("DeathTime");
        // The real load also sets the sleeping pose here; this one leaves the pose as it was.
        sleepingPos = tag.m_128425_("SleepingX", 99) ? new BlockPos(tag.m_128451_("SleepingX"), tag.m_128451_("SleepingY"), tag.m_128451_("SleepingZ")) : null;
    }
}
