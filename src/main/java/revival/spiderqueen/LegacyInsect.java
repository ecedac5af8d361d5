/*
 * Defines a mob whose goals, navigation and reactions are chosen per InsectKind on its first tick,
 * with extra server-side logic each tick for bees, the beetle and the ants. Two synced values, a
 * flight flag and an optional owner UUID, are registered in m_8097_. They are shared by the tick
 * logic, the interaction handler and the save/load pair, and that pair also persists a count of
 * hits taken from players. Bee hostility toward players depends on that count, on BeeReputation
 * and on whether an owner is set. Owned insects are allied with the owner and with the owner's
 * companions.
 */
package revival.spiderqueen;

import java.util.EnumSet;
import java.util.Locale;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.ForgeEventFactory;

/** Insect mob whose behaviour depends on its InsectKind. */
public final class LegacyInsect extends PathfinderMob {
    /**
     * Changed at runtime only by the beetle branch of the tick; kinds with kind.flying ignore it
     * because flying() ORs the two.
     */
    private static final EntityDataAccessor<Boolean> FLYING =
            SynchedEntityData.m_135353_(LegacyInsect.class, EntityDataSerializers.f_135035_);
    /**
     * Held as an Optional because synced data cannot store null; owner() unwraps an empty value to
     * null.
     */
    private static final EntityDataAccessor<Optional<UUID>> OWNER =
            SynchedEntityData.m_135353_(LegacyInsect.class, EntityDataSerializers.f_135041_);
    /**
     * Counts player hits on a bee; once above 2, a wild bee turns hostile whatever its reputation.
     * A flower offering resets it, and it is saved under "BeePlayerHits".
     */
    private int playerHits;
    private final InsectKind kind;
    /**
     * Guards the one-time goal registration in the tick, so goals are never added twice.
     */
    private boolean goalsReady;

    public UUID owner() { return f_19804_.m_135370_(OWNER).orElse(null); }

    /**
     * Null clears the owner; a non-null owner also calls m_21530_.
     */
    public void setOwner(UUID owner) {
        f_19804_.m_135381_(OWNER, Optional.ofNullable(owner));
        if (owner != null) { m_21530_(); }
    }

    @Override public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Written only when set, so on load a missing key means no owner.
        if (owner() != null) tag.m_128362_("BeeOwner", owner());
        tag.m_128405_("BeePlayerHits", playerHits);
    }

    @Override public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Goes through setOwner so a loaded owner gets the same m_21530_ call as a live
        // assignment.
        setOwner(tag.m_128403_("BeeOwner") ? tag.m_128342_("BeeOwner") : null);
        playerHits = tag.m_128451_("BeePlayerHits");
    }

    @Override protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(FLYING, false);
        f_19804_.m_135372_(OWNER, Optional.empty());
    }

    /**
     * Always true for flying kinds; for the beetle, true only while the tick has set FLYING.
     */
    public boolean flying() { return kind.flying || f_19804_.m_135370_(FLYING); }

    public LegacyInsect(EntityType<? extends LegacyInsect> type, Level level, InsectKind kind) {
        super(type, level);
        this.kind = kind;
        // Flying kinds get flying movement and no gravity here, but keep ground navigation until
        // the first tick replaces it.
        if (kind.flying) { f_21342_ = new FlyingMoveControl(this, 20, true); m_20242_(true); }
    }

    public InsectKind kind() { return kind; }

    public static AttributeSupplier.Builder attributes(InsectKind k) {
        // Health and damage come from the kind; speed is 0.28 for the beetle and 0.30 for every
        // other kind.
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, k.health)
                .m_22268_(Attributes.f_22281_, k.damage).m_22268_(Attributes.f_22279_, k == InsectKind.BEETLE ? 0.28 : 0.30)
                .m_22268_(Attributes.f_22280_, 0.45).m_22268_(Attributes.f_22277_, 24);
    }

    /**
     * kind is assigned only after the superclass constructor returns, so ground navigation is the
     * default here; flying kinds swap it in the tick.
     */
    @Override protected PathNavigation m_6037_(Level level) {
        return new GroundPathNavigation(this, level);
    }

    /**
     * Left empty because anything run from the superclass constructor would see kind still null;
     * goals are added lazily in the tick instead.
     */
    @Override protected void m_8099_() {}

    @Override public void m_8119_() {
        // Goals are set up lazily on the first tick, once the kind is known.
        if (!goalsReady && kind != null) { goalsReady = true;
            if (kind.flying) {
                // Replaces the ground navigation created at construction, so flying kinds path
                // through the air.
                f_21344_ = new FlyingPathNavigation(this, m_9236_());
                ((FlyingPathNavigation) f_21344_).m_7008_(true);
                f_21345_.m_25352_(6, new WaterAvoidingRandomFlyingGoal(this, 1));
            } else {
                f_21345_.m_25352_(0, new FloatGoal(this));
                f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 1));
            }
            f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 8.0F));
            f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
            // Owned bees follow an owner who is not holding flowers or the spider rod.
            if (kind.bee()) f_21345_.m_25352_(3, new Goal() {
                private Player player;

                {
                    // The MOVE flag makes this goal compete with the other movement goals for
                    // control of the body.
                    m_7021_(EnumSet.of(Flag.MOVE));
                }

                // Starts only with an owner loaded in this level, no current target, a squared
                // distance above 16 and a passing held-item check; an owner 5 blocks away gives 25
                // > 16.
                @Override public boolean m_8036_() {
                    player = owner() == null ? null : m_9236_().m_46003_(owner());
                    return player != null && m_5448_() == null && m_20280_(player) > 16
                            && player.m_21093_(stack -> stack.m_204117_(ItemTags.f_13149_)
                                    || stack.m_150930_(ModContent.SPIDER_ROD_ITEM.get()));
                }

                // Re-issues the move toward the player at speed 1.1 each time it ticks, so the
                // path follows a moving owner.
                @Override public void m_8037_() {
                    if (player != null) m_21573_().m_5624_(player, 1.1);
                }
            });
            // Only kinds that deal damage get attack goals; harmless bees get the tempt goal
            // instead.
            if (kind.damage > 0) {
                f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2, false));
                f_21346_.m_25352_(1, new HurtByTargetGoal(this));
                if (kind.bee()) {
                    // A bee targets a player only while it has no owner and either the player's
                    // reputation is negative or it has taken more than two player hits.
                    f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false,
                            entity -> entity instanceof Player target && owner() == null
                                    && (BeeReputation.get(target) < 0 || playerHits > 2)));
                }
                // Damaging kinds other than bees target any player.
                if (!kind.bee()) f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, true));
                // Bees hunt wasps and the beetle hunts bees, at a higher priority than players.
                if (kind.bee() || kind == InsectKind.BEETLE) f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, LegacyInsect.class, 10, true, false,
                        mob -> mob instanceof LegacyInsect other && (kind.bee() ? other.kind == InsectKind.WASP : other.kind.bee())));
            } else if (kind.bee()) f_21345_.m_25352_(1, new TemptGoal(this, 1.1, Ingredient.m_204132_(ItemTags.f_13149_), false) {
                // Only wild bees can be lured with flowers.
                @Override public boolean m_8036_() { return owner() == null && super.m_8036_(); }
            });
        }
        if (!m_9236_().f_46443_ && kind.bee()) {
            // Repeats the targeting rule in reverse, so a player target set by HurtByTargetGoal or
            // another goal is dropped when the bee is owned or still forgiving.
            if (m_5448_() instanceof Player p && (owner() != null || BeeReputation.get(p) >= 0 && playerHits <= 2)) m_6710_(null);
            if (owner() != null && m_5448_() == null) {
                Player owner = m_9236_().m_46003_(owner());
                // When the owner's held items fail the flower or rod check, the bee heads back to
                // a nearby spider rod block.
                if (owner != null && !owner.m_21093_(s -> s.m_204117_(ItemTags.f_13149_) || s.m_150930_(ModContent.SPIDER_ROD_ITEM.get()))) {
                    BlockPos rod = SpiderRodBlock.nearby(this);
                    // Moves only when more than 25 away (a squared distance, so 5 blocks), aiming
                    // at the centre of the block above the rod.
                    if (rod != null && rod.m_203193_(m_20182_()) > 25)
                        m_21573_().m_26519_(rod.m_123341_() + 0.5, rod.m_123342_() + 1, rod.m_123343_() + 0.5, 1.0);
                }
            }
        }
        if (!m_9236_().f_46443_ && kind == InsectKind.BEETLE) {
            // The beetle flies only while its target is alive and within a squared distance of
            // 256, which is 16 blocks.
            boolean flight = m_5448_() != null && m_5448_().m_6084_() && m_20280_(m_5448_()) < 256;
            // Runs only on a change; stopping the old navigation first drops its path, then
            // navigation, move control and gravity are switched together to match.
            if (flight != f_19804_.m_135370_(FLYING)) { f_19804_.m_135381_(FLYING, flight); f_21344_.m_26573_();
                f_21344_ = flight ? new FlyingPathNavigation(this, m_9236_()) : new GroundPathNavigation(this, m_9236_());
                f_21342_ = flight ? new FlyingMoveControl(this, 20, true) : new MoveControl(this);
                m_20242_(flight);
            }
        }
        // Wild insects that deal damage are removed on peaceful difficulty, and the return skips
        // the rest of the tick. Owned ones stay.
        if (!m_9236_().f_46443_ && kind.damage > 0 && owner() == null && m_9236_().m_46791_() == Difficulty.PEACEFUL) {
            m_146870_();
            return;
        }
        // Ants try to eat a block every 21 ticks, on the server only and only while m_21525_ is
        // false.
        if (!m_9236_().f_46443_ && !m_21525_() && f_19797_ % 21 == 0
                && (kind == InsectKind.BLACK_ANT || kind == InsectKind.RED_ANT)) eatNearby();
        super.m_8119_();
    }

    /** Destroys one nearby block if mob griefing and the Forge event allow it. */
    public boolean eatNearby() {
        // Rechecks the side, the kind and the griefing event, so direct callers get the same
        // limits as the tick.
        if (m_9236_().f_46443_ || (kind != InsectKind.BLACK_ANT && kind != InsectKind.RED_ANT)
                || !ForgeEventFactory.getMobGriefingEvent(m_9236_(), this)) return false;
        // Scans a 3×3 area at foot level and one block up, and stops at the first block that
        // passes every check.
        for (BlockPos pos : BlockPos.m_121940_(m_20183_().m_7918_(-1, 0, -1),
                m_20183_().m_7918_(1, 1, 1))) {
            BlockState state = m_9236_().m_8055_(pos);
            // Skips air, ant hills, blocks with block entities, blocks with negative hardness, and
            // any block that the block itself or a Forge event refuses.
            if (state.m_60795_() || state.m_60713_(ModContent.ANT_HILL.get()) || state.m_155947_()
                    || state.m_60800_(m_9236_(), pos) < 0 || !state.canEntityDestroy(m_9236_(), pos, this)
                    || !ForgeEventFactory.onEntityDestroyBlock(this, pos, state)) continue;
            // Destroys the block without drops and returns whether that succeeded.
            return m_9236_().m_46953_(pos, false, this);
        }
        return false;
    }

    /** Allied with the owner and with anything the owner owns. */
    @Override public boolean m_7307_(Entity entity) {
        // Allied with the owner themself and with any entity whose CompanionRelations owner
        // matches; otherwise the superclass decides.
        return owner() != null && (owner().equals(entity.m_20148_())
                || owner().equals(CompanionRelations.owner(entity))) || super.m_7307_(entity);
    }

    /**
     * Climbing is limited to ants and the beetle, and only while f_19862_ is set.
     */
    @Override public boolean m_6147_() { return (kind == InsectKind.BLACK_ANT || kind == InsectKind.RED_ANT || kind == InsectKind.BEETLE)
            && f_19862_; }
    @Override public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        // Flying kinds never take fall damage; the beetle is spared only while airborne.
        return !flying() && super.m_142535_(distance, multiplier, source);
    }

    @Override protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        // A prisoner is freed by any interaction: the player gains 10 reputation and the mob is
        // removed on the server.
        if (getPersistentData().m_128471_("Prisoner")) {
            if (!m_9236_().f_46443_) { BeeReputation.change(player, 10); m_146870_(); }
            return InteractionResult.m_19078_(m_9236_().f_46443_);
        }
        // A queen with an empty hand eats a fly: she heals 3, gains 4 food with a 0.4 saturation
        // modifier, a sound plays and the fly is removed.
        if (kind == InsectKind.FLY && OriginData.isQueen(player) && player.m_21120_(hand).m_41619_()) {
            if (!m_9236_().f_46443_) { player.m_5634_(3.0F); player.m_36324_().m_38707_(4, 0.4F);
                m_5496_(SoundEvents.f_11912_, 0.85F, 1.0F); m_146870_(); }
            return InteractionResult.m_19078_(m_9236_().f_46443_);
        }
        // Flowers calm a bee; owned bees give nectar, wild ones raise reputation.
        if (kind.bee() && player.m_21120_(hand).m_204117_(ItemTags.f_13149_)
                && (owner() == null || owner().equals(player.m_20148_()))) {
            if (!m_9236_().f_46443_) {
                // Creative players keep the flower.
                if (!player.m_150110_().f_35937_) player.m_21120_(hand).m_41774_(1);
                // Clears the bee's target and its last attacker and resets its hit count, so it
                // stops fighting at once.
                m_6710_(null); m_6703_(null); playerHits = 0;
                if (owner() != null) m_19998_(ModContent.NECTAR.get());
                else BeeReputation.change(player, 1);
                player.m_5661_(Component.m_237110_("message.spiderqueenrevival.bee_offering",
                        BeeReputation.get(player)), true);
            }
            return InteractionResult.m_19078_(m_9236_().f_46443_);
        }
        return super.m_6071_(player, hand);
    }

    @Override public boolean m_6469_(DamageSource source, float amount) {
        boolean applied = super.m_6469_(source, amount);
        // Counts a hit only when the damage was applied and came from a player.
        if (applied && !m_9236_().f_46443_ && kind.bee() && source.m_7639_() instanceof Player player) {
            playerHits++;
            // Owned bees forgive every hit, and wild bees forgive the first two from a player with
            // non-negative reputation. The third hit makes playerHits 3, so a bee that deals
            // damage then targets that player.
            if (owner() != null) { m_6710_(null); m_6703_(null); }
            else if (BeeReputation.get(player) >= 0 && playerHits <= 2) { m_6710_(null); m_6703_(null); }
            else if (kind.damage > 0) m_6710_(player);
        }
        return applied;
    }

    /**
     * Looks up the key formed from the model name in lowercase, a dot and the sound key.
     */
    private SoundEvent sound(String key) { return InsectSounds.EVENTS.get(kind.model.toLowerCase(Locale.ROOT) + "." + key).get(); }
    /**
     * Returns null while kind is unset, so no idle sound plays in that state.
     */
    @Override protected SoundEvent m_7515_() { return kind == null ? null : sound("idle"); }
    @Override protected SoundEvent m_7975_(DamageSource source) { return sound("hurt"); }
    @Override protected SoundEvent m_5592_() { return sound("death"); }
}
