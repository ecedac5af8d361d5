/*
 * A spider entity bound to an owner UUID, whose owner, kind, order, evolution tier and charged
 * flag live in synced entity data so both sides read the same values. The kind picks health,
 * damage, speed, hitbox size and the per-tick abilities: item pickup, ranged shots, ally healing
 * and flinging targets. The order (follow, wait, warm egg) decides which custom AI goals may run,
 * and most abilities fire only while following. Kills of non-allies count down toward a tier
 * raise, capped at 3. Owner interaction changes the order, opens the pack or mounts, and save/load
 * round-trip all of this state before reapplying tier attributes.
 */
package revival.spiderqueen;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class FriendlySpider extends Spider {
    /**
     * Kept as an Optional so "no owner" can be synced; owner() turns the empty case into null, and
     * every owner comparison below checks for null first.
     */
    private static final EntityDataAccessor<Optional<UUID>> OWNER = SynchedEntityData.m_135353_(FriendlySpider.class, EntityDataSerializers.f_135041_);
    /**
     * Holds a SpiderKind ordinal, read back through SpiderKind.byId; the same pattern is used for
     * ORDER.
     */
    private static final EntityDataAccessor<Integer> KIND = SynchedEntityData.m_135353_(FriendlySpider.class, EntityDataSerializers.f_135028_);
    /**
     * Tier from 1 to 3; setEvolutionLevel and loading both clamp to this range.
     */
    private static final EntityDataAccessor<Integer> EVOLUTION = SynchedEntityData.m_135353_(FriendlySpider.class, EntityDataSerializers.f_135028_);
    /**
     * Counts down one per qualifying kill; it is re-rolled the same way after each tier raise, and
     * loading clamps it to 1..15.
     */
    private int killsUntilEvolution = 5 + m_217043_().m_188503_(11);
    /**
     * Shared timer for the NOVA heal and ENDER fling; it advances only while alive and following,
     * and resets at 60 ticks for NOVA or 100 for the rest.
     */
    private int abilityTicks;
    /**
     * Makes the drop-and-explode step in the death handler run at most once even if that handler
     * is entered again.
     */
    private boolean deathHandled;
    /**
     * 18 slots, which is exactly the two rows of 9 that the pack ChestMenu shows.
     */
    private final SimpleContainer packInventory = new SimpleContainer(18);
    public SimpleContainer packInventory() { return packInventory; }

    /**
     * Set only through the lightning handler for BOOM spiders; it doubles the death explosion from
     * 5 to 10.
     */
    private static final EntityDataAccessor<Boolean> CHARGED = SynchedEntityData.m_135353_(FriendlySpider.class, EntityDataSerializers.f_135035_);

    public boolean charged() { return f_19804_.m_135370_(CHARGED); }

    @Override
    public void m_8038_(ServerLevel level, LightningBolt bolt) {
        // A BOOM spider takes the bolt as a charge and skips the parent handling entirely; other
        // kinds get the normal parent behaviour.
        if (kind() == SpiderKind.BOOM) f_19804_.m_135381_(CHARGED, true);
        else super.m_8038_(level, bolt);
    }

    @Override
    public LivingEntity m_6688_() {
        // Only a RIDER can be steered, and only by a Player passenger whose UUID matches the
        // owner; any other rider gets null, so nobody controls the spider.
        return kind() == SpiderKind.RIDER && m_146895_() instanceof Player player
            && player.m_20148_().equals(owner()) ? player : null;
    }

    @Override
    protected Vec3 m_274312_(Player player, Vec3 input) {
        // Scales the rider's two input fields: the first is halved, and the second stays whole
        // when non-negative but is quartered when negative, so an input of -1 becomes -0.25.
        return new Vec3(player.f_20900_ * 0.5, 0.0, player.f_20902_ * (player.f_20902_ < 0.0F ? 0.25 : 1.0));
    }

    @Override
    protected float m_245547_(Player player) {
        // Riding speed grows with tier: 0.33 at tier 1, 0.41 at tier 2 and 0.49 at tier 3.
        return 0.25F + evolutionLevel() * 0.08F;
    }

    @Override
    protected void m_274498_(Player player, Vec3 input) {
        super.m_274498_(player, input);
        // After the parent step, the rider's m_146908_ value is copied into this entity and into
        // three rotation fields, so the spider faces wherever the rider faces.
        m_146922_(player.m_146908_());
        f_19859_ = m_146908_();
        f_20883_ = m_146908_();
        f_20885_ = m_146908_();
        // Only half of the rider's m_146909_ value is applied here.
        m_146926_(player.m_146909_() * 0.5F);
        m_274367_(1.0F);
    }

    @Override
    public double m_6048_() { return 0.45; }

    @Override
    public void m_6667_(DamageSource source) {
        // Runs on the server only: it spills every non-empty pack slot into the world, then a BOOM
        // spider explodes with NONE interaction. The parent handler is still called afterward in
        // every case.
        if (!m_9236_().f_46443_ && !deathHandled) {
            deathHandled = true;
            for (int i = 0; i < packInventory.m_6643_(); i++) {
                ItemStack item = packInventory.m_8016_(i);
                if (!item.m_41619_()) m_19983_(item);
            }
            if (kind() == SpiderKind.BOOM) m_9236_().m_254849_(this, m_20185_(), m_20186_(), m_20189_(), charged() ? 10.0F : 5.0F, Level.ExplosionInteraction.NONE);
        }
        super.m_6667_(source);
    }

    private static final EntityDataAccessor<Integer> ORDER = SynchedEntityData.m_135353_(FriendlySpider.class, EntityDataSerializers.f_135028_);

    /**
     * UUID of the egg this spider is assigned to warm. setOrder clears it, and warmingEgg()
     * resolves it to a live entity.
     */
    private UUID warmingEggId;

    public FriendlySpider(EntityType<? extends FriendlySpider> type, Level level) {
        super(type, level);
        m_21530_();
    }

    /**
     * The builder sets four attributes. applyEvolutionAttributes later overwrites the first three
     * per kind and tier; the fourth value of 24 is left alone.
     */
    public static AttributeSupplier.Builder attributes() {
        return Spider.m_33815_()
            .m_22268_(Attributes.f_22276_, 16.0D)
            .m_22268_(Attributes.f_22279_, 0.3D)
            .m_22268_(Attributes.f_22281_, 2.0D)
            .m_22268_(Attributes.f_22277_, 24.0D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Defaults for a fresh spider: no owner, WIMPY, FOLLOW, tier 1 and uncharged. Every
        // accessor read elsewhere must be defined here, ORDER included, even though its field is
        // declared further down.
        f_19804_.m_135372_(OWNER, Optional.empty()); f_19804_.m_135372_(KIND, SpiderKind.WIMPY.ordinal());
        f_19804_.m_135372_(ORDER, SpiderOrder.FOLLOW.ordinal()); f_19804_.m_135372_(EVOLUTION, 1);
        f_19804_.m_135372_(CHARGED, false);
    }

    public UUID owner() { return f_19804_.m_135370_(OWNER).orElse(null); }
    public void setOwner(UUID owner) { f_19804_.m_135381_(OWNER, Optional.ofNullable(owner)); }
    /**
     * Yields null when there is no owner UUID; otherwise it returns whatever the level's lookup
     * finds for that UUID, which can also be null.
     */
    public Player ownerPlayer() { return owner() == null ? null : m_9236_().m_46003_(owner()); }

    public SpiderKind kind() { return SpiderKind.byId(f_19804_.m_135370_(KIND)); }
    public SpiderOrder order() { return SpiderOrder.byId(f_19804_.m_135370_(ORDER)); }
    public boolean waiting() { return order() == SpiderOrder.WAIT; }
    public boolean warming() { return order() == SpiderOrder.WARM_EGG; }

    /**
     * Any order change drops the assigned egg, stops navigation and clears the target, so the new
     * order starts clean. A caller that wants an egg must set warmingEggId after this call, as the
     * interaction handler does.
     */
    public void setOrder(SpiderOrder order) {
        f_19804_.m_135381_(ORDER, order.ordinal());
        warmingEggId = null;
        m_21573_().m_26573_();
        m_6710_(null);
    }

    /** Nearest egg of the same owner within 16 blocks. */
    public SpiderEgg findNearestOwnedEgg() {
        // An ownerless spider never searches.
        if (owner() == null) return null;
        // The box search is a cube inflated by 16. The 256 limit (16 squared) trims it to a
        // sphere, and removed eggs are skipped.
        return m_9236_().m_6443_(SpiderEgg.class,
            m_20191_().m_82400_(16.0),
            egg -> !egg.m_213877_() && owner().equals(egg.owner())
                && m_20280_(egg) <= 256)
            .stream().min(Comparator.comparingDouble(this::m_20280_)).orElse(null);
    }

    /**
     * Resolves only on a ServerLevel, so on the client it yields null. An egg that is removed or
     * now has another owner also yields null, which the warming goal treats as a lost egg.
     */
    private SpiderEgg warmingEgg() {
        Entity entity = m_9236_() instanceof ServerLevel level && warmingEggId != null
            ? level.m_8791_(warmingEggId) : null;
        return entity instanceof SpiderEgg egg
            && !egg.m_213877_() && owner() != null && owner().equals(egg.owner()) ? egg : null;
    }

    /**
     * Requires alive, the WARM_EGG order, this exact egg, a matching owner, a horizontal squared
     * distance of at most 0.64 (0.8 blocks), less than 0.6 vertical gap and line of sight. The
     * warming goal parks within 0.3 blocks, so a settled spider passes.
     */
    public boolean isHeating(SpiderEgg egg) {
        double horizontal = (m_20185_() - egg.m_20185_()) * (m_20185_() - egg.m_20185_())
            + (m_20189_() - egg.m_20189_()) * (m_20189_() - egg.m_20189_());
        return m_6084_() && warming() && egg.m_20148_().equals(warmingEggId)
            && owner() != null && owner().equals(egg.owner())
            && horizontal <= 0.64 && Math.abs(m_20186_() - egg.m_20186_()) < 0.6
            && m_142582_(egg);
    }

    public int evolutionLevel() { return f_19804_.m_135370_(EVOLUTION); }
    /**
     * At tier 3 this reports 0 whatever the stored counter holds.
     */
    public int killsUntilEvolution() { return evolutionLevel() == 3 ? 0 : killsUntilEvolution; }

    public void setEvolutionLevel(int level) {
        int previous = evolutionLevel();
        // Clamps the request, so 5 becomes 3 and 0 becomes 1.
        f_19804_.m_135381_(EVOLUTION, Math.max(1, Math.min(3, level)));
        if (!m_9236_().f_46443_) {
            applyEvolutionAttributes();
            // Heal fully only when the tier went up.
            if (evolutionLevel() > previous) m_21153_(m_21233_());
        }
        // Size is refreshed on both sides because m_6972_ picks TANK sizes by tier.
        m_6210_();
    }

    public void registerEvolutionKill() {
        // Clients and tier-3 spiders do not count kills.
        if (m_9236_().f_46443_ || evolutionLevel() >= 3) return;
        // Pre-decrement: a counter at 1 reaches 0 on this kill and triggers the raise.
        if (--killsUntilEvolution > 0) return;
        setEvolutionLevel(evolutionLevel() + 1);
        // The counter is re-rolled only after a successful raise.
        killsUntilEvolution = 5 + f_19796_.m_188503_(11);
        m_5496_(SoundEvents.f_12275_, 0.75F, 1.0F);
        ((ServerLevel) m_9236_()).m_8767_(ParticleTypes.f_123748_, m_20185_(), m_20186_() + 0.5, m_20189_(), 16, 0.5, 0.3, 0.5, 0.0);
        Player player = ownerPlayer();
        // The advancement is granted only when this raise reaches the top tier.
        if (player != null && evolutionLevel() == 3) {
            PortAdvancements.award(player, "evolve_spider");
        }
        if (player != null) player.m_5661_(Component.m_237110_("message.spiderqueenrevival.evolution", m_5446_(), evolutionLevel()), true);
    }

    @Override
    public boolean m_214076_(ServerLevel level, LivingEntity victim) {
        boolean result = super.m_214076_(level, victim);
        // Every victim passed here that is not an ally counts as one kill, whatever the parent
        // call returned.
        if (!m_7307_(victim)) {
            registerEvolutionKill();
        }
        return result;
    }

    private void applyEvolutionAttributes() {
        int level = evolutionLevel();
        // Health by kind: WIMPY 3, NOVA 10, TANK 26+6 per tier (32/38/44), others 16+4 per tier
        // (20/24/28).
        double health = kind() == SpiderKind.WIMPY ? 3 : kind() == SpiderKind.NOVA ? 10
            : kind() == SpiderKind.TANK ? 26 + level * 6 : 16 + level * 4;
        m_21051_(Attributes.f_22276_).m_22100_(health);
        // level / 2 is integer division, so other kinds get 2.5 at tier 1 and 3.5 at tiers 2 and
        // 3.
        m_21051_(Attributes.f_22281_).m_22100_(kind() == SpiderKind.WIMPY ? 0.5 : kind() == SpiderKind.NOVA ? 1 : 2.5 + level / 2);
        m_21051_(Attributes.f_22279_).m_22100_(kind() == SpiderKind.TANK ? 0.225 : kind() == SpiderKind.SLINGER ? 0.375 : kind() == SpiderKind.NOVA ? 0.45 : 0.3);
        // Current health is capped at the new maximum but never raised here.
        m_21153_(Math.min(m_21223_(), m_21233_()));
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // Sizing can be queried while the synced data is still null or fails the check on
        // EVOLUTION, for example during construction. It then uses the parent size, so kind() and
        // evolutionLevel() are not read too early.
        if (f_19804_ == null || !f_19804_.m_285897_(EVOLUTION)) return super.m_6972_(pose);
        return switch (kind()) {
            case WIMPY -> EntityDimensions.m_20395_(0.9F, 0.5F);
            // Width and height of a TANK grow with tier: 1.8×1.0, then 2.1×1.4, then 2.5×1.6.
            case TANK -> evolutionLevel() == 3 ? EntityDimensions.m_20395_(2.5F, 1.6F)
                : evolutionLevel() == 2 ? EntityDimensions.m_20395_(2.1F, 1.4F) : EntityDimensions.m_20395_(1.8F, 1.0F);
            case ENDER -> EntityDimensions.m_20395_(1.3F, 1.4F);
            default -> super.m_6972_(pose);
        };
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> data) {
        super.m_7350_(data);
        // Synced KIND and EVOLUTION updates reach the client through this hook, so the client
        // refreshes its hitbox here.
        if (data.equals(EVOLUTION) || data.equals(KIND)) m_6210_();
    }

    public void setKind(SpiderKind kind) {
        f_19804_.m_135381_(KIND, kind.ordinal());
        if (!m_9236_().f_46443_) {
            applyEvolutionAttributes();
            // Unlike a tier change, a kind change always heals to full on the server.
            m_21153_(m_21233_());
        }
        m_6210_();
    }

    private boolean holdingRod(Player player) {
        // A null player counts as not holding the rod.
        return player != null && player.m_21093_(stack -> stack.m_150930_(ModContent.SPIDER_ROD_ITEM.get()));
    }

    @Override
    protected void m_8099_() {
        // Rod goal: while following with no target and the owner is not holding the rod, it walks
        // to the nearby rod block. It runs only when the spider is more than 5 blocks away (25
        // squared), and its continue check is the same test, so it ends within 5 blocks.
        f_21345_.m_25352_(3, new Goal() {
            private BlockPos rod;
            {
                m_7021_(EnumSet.of(Flag.MOVE));
            }
            @Override
            public boolean m_8036_() {
                // The rod position is recomputed on every check, so each tick walks toward the
                // latest result.
                rod = SpiderRodBlock.nearby(FriendlySpider.this);
                return owner() != null && order() == SpiderOrder.FOLLOW
                    && m_5448_() == null && !holdingRod(ownerPlayer())
                    && rod != null && rod.m_203193_(m_20182_()) > 25;
            }
            @Override
            public boolean m_8045_() { return m_8036_(); }
            @Override
            public void m_8037_() {
                if (rod != null) {
                    m_21573_().m_26519_(rod.m_123341_() + 0.5, rod.m_123342_(), rod.m_123343_() + 0.5, 1.0);
                }
            }
            @Override
            public void m_8041_() { m_21573_().m_26573_(); }
        });
        f_21345_.m_25352_(0, new FloatGoal(this));
        // Wait goal: it claims MOVE and JUMP and halts navigation every tick while the order is
        // WAIT, dropping any target when it starts.
        f_21345_.m_25352_(1, new Goal() {
            {
                m_7021_(EnumSet.of(Flag.MOVE, Flag.JUMP));
            }
            @Override
            public boolean m_8036_() { return waiting(); }
            @Override
            public void m_8056_() {
                m_21573_().m_26573_();
                m_6710_(null);
            }
            @Override
            public void m_8037_() {
                m_21573_().m_26573_();
            }
        });
        // Warm goal: it also claims LOOK, so while warming the spider cannot look at players or
        // around.
        f_21345_.m_25352_(1, new Goal() {
            { m_7021_(EnumSet.of(Flag.MOVE, Flag.JUMP, Flag.LOOK)); }
            @Override
            public boolean m_8036_() { return warming(); }
            @Override
            public void m_8037_() {
                // The target is cleared each tick so melee and targeting goals cannot pull it off
                // the egg.
                m_6710_(null);
                SpiderEgg egg = warmingEgg();
                // An assigned egg that no longer resolves sends the spider back to following.
                // setOrder clears the id, so this goal stops on its next check.
                if (egg == null && warmingEggId != null) {
                    // The chosen egg is gone; go back to following.
                    setOrder(SpiderOrder.FOLLOW);
                    return;
                }
                // Rescans once every 20 ticks, or whenever no egg is held, so it can switch to a
                // nearer egg.
                if (f_19797_ % 20 == 0 || egg == null) {
                    egg = findNearestOwnedEgg();
                    warmingEggId = egg == null ? null : egg.m_20148_();
                }
                if (egg == null) {
                    m_21573_().m_26573_();
                    return;
                }

                m_21563_().m_24960_(egg, 30.0F, 30.0F);
                double horizontal = (m_20185_() - egg.m_20185_()) * (m_20185_() - egg.m_20185_())
                    + (m_20189_() - egg.m_20189_()) * (m_20189_() - egg.m_20189_());
                // Approaches until within 0.3 blocks horizontally (0.09 squared) and 0.5
                // vertically. Once there it stops and cuts horizontal velocity to 20% each tick so
                // it settles inside the isHeating bounds.
                if (horizontal > 0.09 || Math.abs(m_20186_() - egg.m_20186_()) > 0.5) {
                    m_21573_().m_26519_(egg.m_20185_(), egg.m_20186_(), egg.m_20189_(), 1.0);
                } else {
                    m_21573_().m_26573_();
                    m_20256_(m_20184_().m_82542_(0.2, 1.0, 0.2));
                }
            }
            @Override
            public void m_8041_() { m_21573_().m_26573_(); }
        });
        f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0, true));
        // Follow goal: it is mutually exclusive with the rod goal, because it needs the rod held
        // or no rod nearby.
        f_21345_.m_25352_(3, new Goal() {
            { m_7021_(EnumSet.of(Flag.MOVE)); }
            @Override
            public boolean m_8036_() {
                Player p = ownerPlayer();
                // Starts beyond about 3.5 blocks (12 squared) when the owner holds the rod, or
                // beyond 8 blocks (64) otherwise.
                return order() == SpiderOrder.FOLLOW && m_5448_() == null && p != null && (holdingRod(p) || SpiderRodBlock.nearby(FriendlySpider.this) == null) && m_20280_(p) > (holdingRod(p) ? 12 : 64);
            }
            @Override
            public boolean m_8045_() {
                Player p = ownerPlayer();
                // Keeps going until within 3 blocks (9) or 4 blocks (16). The gap between start
                // and stop distances stops it from toggling on and off every tick.
                return order() == SpiderOrder.FOLLOW && m_5448_() == null && p != null && (holdingRod(p) || SpiderRodBlock.nearby(FriendlySpider.this) == null) && m_20280_(p) > (holdingRod(p) ? 9 : 16);
            }
            @Override
            public void m_8037_() {
                Player p = ownerPlayer();
                if (p != null) m_21573_().m_5624_(p, 1.1);
            }
            @Override
            public void m_8041_() { m_21573_().m_26573_(); }
        });
        f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8.0F));
        f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        // Retaliation happens only while following, and only against an entity that passes this
        // class's m_6779_, which rejects allies.
        f_21346_.m_25352_(1, new HurtByTargetGoal(this) {
            @Override
            public boolean m_8036_() {
                return order() == SpiderOrder.FOLLOW && super.m_8036_() && m_21188_() != null && m_6779_(m_21188_());
            }
        });
        // Owner-assist goal: it compares the owner's m_21213_ and m_21215_ values with those saved
        // at its last start to spot new events, then sets the target once and ends.
        f_21346_.m_25352_(2, new Goal() {
            private int previousAttack;
            private int previousHurt;
            private LivingEntity candidate;
            { m_7021_(EnumSet.of(Flag.TARGET)); }
            @Override
            public boolean m_8036_() {
                Player p = ownerPlayer();
                if (p == null || order() != SpiderOrder.FOLLOW) return false;
                // A changed m_21213_ value with a known attacker takes priority over a changed
                // m_21215_ value.
                if (p.m_21213_() != previousHurt && p.m_21188_() != null) {
                    candidate = p.m_21188_();
                } else if (p.m_21215_() != previousAttack) {
                    candidate = p.m_21214_();
                } else {
                    return false;
                }
                // The candidate must be alive, targetable and within 24 blocks (576 squared).
                return candidate != null && candidate.m_6084_() && m_6779_(candidate) && m_20280_(candidate) < 24 * 24;
            }
            @Override
            public void m_8056_() {
                Player p = ownerPlayer();
                if (p != null) {
                    // The saved values change only when the goal starts, so a rejected candidate
                    // is checked again on later calls.
                    previousAttack = p.m_21215_();
                    previousHurt = p.m_21213_();
                }
                m_6710_(candidate);
            }
            @Override
            public boolean m_8045_() { return false; }
        });
    }

    @Override
    public boolean m_7307_(Entity other) {
        // Allies are the owner itself and any FriendlySpider, CompanionMob or LegacyInsect with
        // the same owner. Failing that, the owner player's own ally check or the parent check
        // decides.
        if (owner() != null && (owner().equals(other.m_20148_())
            || (other instanceof FriendlySpider spider && owner().equals(spider.owner()))
            || (other instanceof CompanionMob companion && owner().equals(companion.owner()))
            || (other instanceof LegacyInsect bee && owner().equals(bee.owner())))) return true;
        Player player = ownerPlayer();
        return player != null && player.m_7307_(other) || super.m_7307_(other);
    }

    @Override
    public boolean m_6779_(LivingEntity target) {
        return !m_7307_(target) && super.m_6779_(target);
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Allies are never hit. A successful TANK hit applies an effect lasting 100 ticks per
        // tier, so 300 at tier 3.
        if (m_7307_(target)) return false;
        boolean hit = super.m_7327_(target);
        if (hit && kind() == SpiderKind.TANK && target instanceof LivingEntity living) {
            living.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 100 * evolutionLevel()), this);
        }
        return hit;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // All remaining tick logic runs on the server only.
        if (m_9236_().f_46443_) return;
        if (m_6084_()) {
            // Climb walls faster while walking a path or carrying a rider.
            if (f_19862_ && order() == SpiderOrder.FOLLOW && (!m_21573_().m_26571_() || m_20160_())) {
                // Vertical climb speed is 0.115 per tier: 0.115, 0.23 or 0.345.
                m_20334_(m_20184_().f_82479_, 0.115 * evolutionLevel(), m_20184_().f_82481_);
            }
            // Every 10 ticks a PACK spider takes qualifying item entities within 3 blocks. A fully
            // stored stack removes the entity; otherwise whatever the container cannot hold is set
            // back on the item entity.
            if (kind() == SpiderKind.PACK && f_19797_ % 10 == 0) {
                for (ItemEntity item : m_9236_().m_6443_(ItemEntity.class,
                    m_20191_().m_82400_(3.0), entity -> entity.m_6084_() && !entity.m_32063_())) {
                    ItemStack remainder = packInventory.m_19173_(item.m_32055_().m_41777_());
                    if (remainder.m_41619_()) item.m_146870_();
                    else item.m_32045_(remainder);
                }
            }

            LivingEntity enemy = m_5448_();
            // BOOM fires every 140 − tier ticks (139/138/137) at a live, targetable enemy within
            // 16 blocks (256 squared) in line of sight.
            if (kind() == SpiderKind.BOOM && order() == SpiderOrder.FOLLOW
                && f_19797_ % (140 - evolutionLevel()) == 0 && enemy != null
                && enemy.m_6084_() && m_6779_(enemy) && enemy.m_20280_(this) < 256 && m_142582_(enemy)) {
                LegacyProjectile shot = new LegacyProjectile(m_9236_(), this, LegacyProjectile.BOOM);
                shot.m_6686_(enemy.m_20185_() - shot.m_20185_(), enemy.m_20188_() - shot.m_20186_(),
                    enemy.m_20189_() - shot.m_20189_(), 1.5F, 1.0F);
                m_9236_().m_7967_(shot);
            }
        }

        // The shared timer advances only while alive and following, and the increment happens only
        // when those hold.
        if (m_6084_() && order() == SpiderOrder.FOLLOW
            && ++abilityTicks >= (kind() == SpiderKind.NOVA ? 60 : 100)) {
            abilityTicks = 0;
            // On each NOVA cycle there is a 1-in-5 roll to heal the nearest wounded same-owner
            // spider within 8 blocks by 5 per tier.
            if (kind() == SpiderKind.NOVA && f_19796_.m_188503_(5) == 0) {
                m_9236_().m_6443_(FriendlySpider.class, m_20191_().m_82400_(8.0),
                        spider -> spider != this && spider.m_6084_()
                            && owner() != null && owner().equals(spider.owner())
                            && spider.m_21223_() < spider.m_21233_())
                    .stream().min(Comparator.comparingDouble(this::m_20280_)).ifPresent(spider -> {
                        spider.m_5634_(evolutionLevel() * 5.0F);
                        ((ServerLevel) m_9236_()).m_8767_(ParticleTypes.f_123750_, spider.m_20185_(), spider.m_20186_() + 0.5, spider.m_20189_(), 6, 0.3, 0.3, 0.3, 0.0);
                    });
            }
            LivingEntity target = m_5448_();
            // ENDER flings a targetable enemy within 8 blocks (64 squared) in line of sight, and
            // only when the level check on the spider's block position passes.
            if (kind() == SpiderKind.ENDER && target != null
                && target.m_6084_() && m_6779_(target) && m_20280_(target) < 64
                && m_142582_(target) && m_9236_().m_45527_(m_20183_())) {
                // Level 3 throws targets much farther sideways.
                double surge = evolutionLevel() == 3 ? 2.0 : 0.0;
                // Each horizontal axis gets a random push within ±1, or ±3 at tier 3 (multiplier
                // 1+2). The lift is 1.3, 1.6 or 1.9 by tier.
                target.m_20334_((f_19796_.m_188500_() - 0.5) * 2.0 * (1 + surge), 1.0 + 0.3 * evolutionLevel(), (f_19796_.m_188500_() - 0.5) * 2.0 * (1 + surge));
                target.f_19864_ = true;
                m_5496_(SoundEvents.f_11852_, 1.0F, 1.0F);
                ((ServerLevel) m_9236_()).m_8767_(ParticleTypes.f_123760_, target.m_20185_(), target.m_20186_() + 0.5, target.m_20189_(), 6, 0.3, 0.3, 0.3, 0.0);
            }
        }
        // SLINGER fires every 100 − tier ticks at enemies between 4 and 16 blocks away (16 < d² <
        // 256), so it only shoots at range.
        if (kind() == SpiderKind.SLINGER && order() == SpiderOrder.FOLLOW
            && f_19797_ % (100 - evolutionLevel()) == 0) {
            LivingEntity targetEnemy = m_5448_();
            if (targetEnemy != null && targetEnemy.m_6084_() && m_6779_(targetEnemy)
                && targetEnemy.m_20280_(this) > 16 && targetEnemy.m_20280_(this) < 256
                && m_142582_(targetEnemy)) {
                WebShot shot = new WebShot(m_9236_(), this, false);
                shot.m_6686_(targetEnemy.m_20185_() - shot.m_20185_(), targetEnemy.m_20188_() - shot.m_20186_(),
                    targetEnemy.m_20189_() - shot.m_20189_(), 1.5F, 1.0F);
                m_9236_().m_7967_(shot);
            }
        }
    }

    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Only the owner gets any response; everyone else gets PASS.
        if (owner() == null || !owner().equals(player.m_20148_())) return InteractionResult.PASS;
        ItemStack stack = player.m_21120_(hand);
        // An empty, non-sneaking hand opens the pack or mounts, depending on kind. Other
        // empty-hand cases fall through to cycling the order.
        if (stack.m_41619_() && !player.m_6144_()
            && (kind() == SpiderKind.PACK || kind() == SpiderKind.RIDER)) {
            if (!m_9236_().f_46443_) {
                if (kind() == SpiderKind.PACK) {
                    player.m_5893_(new SimpleMenuProvider((id, inventory, sourcePlayer) ->
                        new ChestMenu(MenuType.f_39958_, id, inventory, packInventory, 2) {
                            @Override
                            public boolean m_6875_(Player viewer) {
                                // The menu stays valid only while the spider lives, the viewer is
                                // the owner and within 8 blocks (64 squared).
                                return m_6084_() && viewer.m_20148_().equals(owner())
                                    && viewer.m_20280_(FriendlySpider.this) < 64.0;
                            }
                        }, Component.m_237115_("container.spiderqueenrevival.pack")));
                } else {
                    // Mounting forces FOLLOW, which also clears any egg assignment and target.
                    setOrder(SpiderOrder.FOLLOW);
                    player.m_20329_(this);
                }
            }
        } else if (stack.m_41619_()) {
            if (!m_9236_().f_46443_) {
                // The egg is assigned after setOrder, because setOrder clears warmingEggId.
                setOrder(order().next());
                SpiderEgg egg = warming() ? findNearestOwnedEgg() : null;
                if (egg != null) warmingEggId = egg.m_20148_();
                String message = warming() ? egg == null
                    ? "message.spiderqueenrevival.warm_no_egg"
                    : "message.spiderqueenrevival.warm_egg"
                    : waiting() ? "message.spiderqueenrevival.wait"
                    : "message.spiderqueenrevival.follow";
                player.m_5661_(Component.m_237115_(message), true);
            }
        } else if (stack.m_150930_(ModContent.NECTAR.get()) && m_21223_() < m_21233_()) {
            if (!m_9236_().f_46443_) {
                m_5634_(4.0F);
                if (!player.m_150110_().f_35937_) stack.m_41774_(1);
            }
        } else return InteractionResult.PASS;
        // The result depends only on which side handles the call; the work itself was done
        // server-side above.
        return InteractionResult.m_19078_(m_9236_().f_46443_);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Owner and WarmingEgg are written only when present, and the loader treats their absence
        // as null.
        if (owner() != null) tag.m_128362_("Owner", owner());
        tag.m_128379_("Charged", charged());
        tag.m_128365_("PackInventory", packInventory.m_7927_());
        tag.m_128405_("EvolutionLevel", evolutionLevel());
        tag.m_128405_("KillsUntilEvolution", killsUntilEvolution);
        tag.m_128405_("SpiderKind", kind().ordinal());
        // Both Waiting and Order are written; the loader prefers Order when an int tag is present.
        tag.m_128379_("Waiting", waiting());
        tag.m_128405_("Order", order().ordinal());
        if (warmingEggId != null) tag.m_128362_("WarmingEgg", warmingEggId);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        setOwner(tag.m_128403_("Owner") ? tag.m_128342_("Owner") : null);
        // Passing through byId normalises the stored kind id before it is written to synced data.
        f_19804_.m_135381_(KIND, SpiderKind.byId(tag.m_128451_("SpiderKind")).ordinal());
        // Without a stored order, fall back to the Waiting flag.
        f_19804_.m_135381_(ORDER, tag.m_128425_("Order", 3) ? SpiderOrder.byId(tag.m_128451_("Order")).ordinal()
            : tag.m_128471_("Waiting") ? SpiderOrder.WAIT.ordinal() : SpiderOrder.FOLLOW.ordinal());
        warmingEggId = tag.m_128403_("WarmingEgg") ? tag.m_128342_("WarmingEgg") : null;
        f_19804_.m_135381_(CHARGED, tag.m_128471_("Charged"));
        // Cleared first so that slots absent from the tag end up empty instead of keeping old
        // stacks.
        packInventory.m_6211_();
        packInventory.m_7797_(tag.m_128437_("PackInventory", 10));
        // The health restored by the parent load is kept here, then capped to the max recomputed
        // for the loaded kind and tier: saved 40 on a tier-1 TANK (max 32) becomes 32.
        float savedHealth = m_21223_();
        // Writes synced data directly instead of calling setEvolutionLevel or setKind, so loading
        // never triggers their full heals.
        f_19804_.m_135381_(EVOLUTION, Math.max(1, Math.min(3, tag.m_128425_("EvolutionLevel", 3)
            ? tag.m_128451_("EvolutionLevel") : 1)));
        // A missing counter gets a fresh roll; a stored one is clamped, so 0 becomes 1 and 40
        // becomes 15.
        killsUntilEvolution = tag.m_128425_("KillsUntilEvolution", 3)
            ? Math.max(1, Math.min(15, tag.m_128451_("KillsUntilEvolution"))) : 5 + f_19796_.m_188503_(11);
        applyEvolutionAttributes();
        m_21153_(Math.min(savedHealth, m_21233_()));
        // Refreshes the hitbox for the loaded kind and tier.
        m_6210_();
    }
}
