/*
 * Defines an ownable companion mob whose behaviour branches on a kind string fixed at
 * construction; CreatureContent registers it as zombie, skeleton, creeper and mandragora. The
 * owner UUID and a wait flag live in synced entity data, while imprisoned, tired and fuse are
 * plain fields, and all but fuse are written to the save tag and read back from it. The goal set
 * handles waiting, melee and walking back to the owner. The m_8119_ override copies the owner's
 * targets and runs kind-specific attacks, and m_6071_ frees prisoners, claims unowned mobs, feeds
 * them and toggles waiting.
 */
package revival.spiderqueen;

import java.util.EnumSet;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class CompanionMob extends PathfinderMob {

    /**
     * An empty Optional means unowned; owner() turns that into null, so callers must null-check
     * before calling equals.
     */
    private static final EntityDataAccessor<Optional<UUID>> OWNER =
            SynchedEntityData.m_135353_(CompanionMob.class, EntityDataSerializers.f_135041_);

    private static final EntityDataAccessor<Boolean> WAIT =
            SynchedEntityData.m_135353_(CompanionMob.class, EntityDataSerializers.f_135035_);

    /**
     * Compared by exact string throughout; any other value gets only the shared goals and melee,
     * with no arrow, vine or explosion attack.
     */
    public final String kind;

    /**
     * Blocks targeting in m_6779_ and owner-following in m_8119_; setImprisoned keeps it in step
     * with m_21557_.
     */
    private boolean imprisoned;

    /**
     * Set after a creeper explodes; it blocks further fuses until the owner hands over an f_42403_
     * item or the creeper's food.
     */
    private boolean tired;

    /**
     * Counts consecutive passes a creeper spends within 2 blocks of its target; it is not saved,
     * so a pending fuse restarts at 0 after reload.
     */
    private int fuse;

    private boolean ready;

    public CompanionMob(EntityType<? extends CompanionMob> type, Level level, String kind) {
        super(type, level);
        this.kind = kind;
        m_21530_();
        // Skeletons start holding an f_42411_ item in the main hand; other kinds get no equipment
        // here.
        if (kind.equals("skeleton")) {
            m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42411_));
        }
    }

    /**
     * Same base values for every kind; nothing here varies by kind.
     */
    public static AttributeSupplier.Builder attributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.30D)
                .m_22268_(Attributes.f_22281_, 3.0D)
                .m_22268_(Attributes.f_22277_, 24.0D)
                .m_22268_(Attributes.f_22280_, 0.3D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Both entries must be defined here before owner(), setOwner or any WAIT read can run; the
        // defaults are unowned and not waiting.
        f_19804_.m_135372_(OWNER, Optional.empty());
        f_19804_.m_135372_(WAIT, false);
    }

    /**
     * Returns null for an unowned mob instead of the Optional.
     */
    public UUID owner() {
        return f_19804_.m_135370_(OWNER).orElse(null);
    }

    public void setOwner(UUID id) {
        f_19804_.m_135381_(OWNER, Optional.ofNullable(id));
    }

    /**
     * m_7378_ also goes through this, so m_21557_ is reapplied when a save is loaded.
     */
    public void setImprisoned(boolean value) {
        imprisoned = value;
        m_21557_(value);
    }

    public boolean imprisoned() {
        return imprisoned;
    }

    @Override
    protected void m_8099_() {
        addGoals();
    }

    /**
     * A lower number means higher priority: float 0, wait 1, melee 2, return to owner 3, look 6.
     * The target selector adds only a retaliation goal, because m_8119_ pushes the owner's targets
     * directly.
     */
    private void addGoals() {
        f_21345_.m_25352_(0, new FloatGoal(this));
        // Stays in place while ordered to wait
        f_21345_.m_25352_(1, new Goal() {
            {
                // Claiming MOVE and JUMP keeps the melee and return goals, which need MOVE, from
                // running while waiting.
                m_7021_(EnumSet.of(Flag.MOVE, Flag.JUMP));
            }

            @Override
            public boolean m_8036_() {
                return f_19804_.m_135370_(WAIT);
            }

            @Override
            public void m_8037_() {
                // Stops navigation on each call, so any path started before waiting is dropped.
                m_21573_().m_26573_();
            }
        });
        f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, true));
        // Walks back to the owner once farther than 6 blocks away
        f_21345_.m_25352_(3, new Goal() {
            {
                m_7021_(EnumSet.of(Flag.MOVE));
            }

            @Override
            public boolean m_8036_() {
                // Resolves the owner by UUID in this level only; if no such player is found, the
                // goal stays idle.
                Player p = owner() == null ? null : m_9236_().m_46003_(owner());
                // 36.0 is 6 squared because m_20280_ is compared against squared radii; the goal
                // also yields while a target is set, so fighting comes before regrouping.
                return !f_19804_.m_135370_(WAIT) && p != null && m_5448_() == null
                        && m_20280_(p) > 36.0D;
            }

            @Override
            public void m_8037_() {
                // Looks the owner up again instead of caching, so a player gone between checks
                // just skips the move.
                Player p = m_9236_().m_46003_(owner());
                if (p != null) {
                    m_21573_().m_5624_(p, 1.1D);
                }
            }
        });
        f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    /**
     * Allied with the owner, and with any companion, friendly spider or insect that has the same
     * owner UUID, or with whatever the superclass reports; an unowned mob relies on the superclass
     * alone.
     */
    @Override
    public boolean m_7307_(Entity other) {
        return owner() != null && (owner().equals(other.m_20148_())
                || other instanceof CompanionMob companion && owner().equals(companion.owner())
                || other instanceof FriendlySpider spider && owner().equals(spider.owner())
                || other instanceof LegacyInsect insect && owner().equals(insect.owner()))
                || super.m_7307_(other);
    }

    /**
     * Refuses every target while imprisoned or waiting, and never targets an ally, so the owner
     * and their other pets are excluded even after they strike it.
     */
    @Override
    public boolean m_6779_(LivingEntity target) {
        return !imprisoned && !f_19804_.m_135370_(WAIT)
                && !m_7307_(target)
                && super.m_6779_(target);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // All targeting and attacks below run only when the level's f_46443_ flag is false.
        if (m_9236_().f_46443_) {
            return;
        }
        Player player = owner() == null ? null : m_9236_().m_46003_(owner());
        // The player's m_21214_ entity is tried first, and m_21188_ only if that one fails a
        // check; each must be alive, pass m_6779_ and be within 24 blocks (squared distance below
        // 576).
        if (player != null && !f_19804_.m_135370_(WAIT) && !imprisoned) {
            LivingEntity target = player.m_21214_();
            if (target != null && target.m_6084_() && m_6779_(target) && m_20280_(target) < 24.0D * 24.0D) {
                m_6710_(target);
            } else {
                target = player.m_21188_();
                if (target != null && target.m_6084_() && m_6779_(target) && m_20280_(target) < 24.0D * 24.0D) {
                    m_6710_(target);
                }
            }
        }
        // Reads the target back, so it may be one just set above or one set by the goals;
        // m_142582_ must also hold before any kind attack.
        LivingEntity target = m_5448_();
        if (target != null && target.m_6084_() && m_6779_(target) && m_142582_(target)) {
            // Fires only when the f_19797_ counter is a multiple of 30, so at most one arrow per
            // 30 updates; the aim is the offset to the target, using the target's m_20188_ minus
            // the arrow's own height, with 1.6 and 8.0 as power and spread.
            if (kind.equals("skeleton") && f_19797_ % 30 == 0) {
                Arrow arrow = new Arrow(m_9236_(), this);
                arrow.m_6686_(target.m_20185_() - m_20185_(), target.m_20188_() - arrow.m_20186_(), target.m_20189_() - m_20189_(), 1.6F, 8.0F);
                m_9236_().m_7967_(arrow);
            }
            // Mandragoras call VineAttack.spawn when f_19797_ is a multiple of 20 and the target
            // is within 10 blocks (squared 100).
            if (kind.equals("mandragora") && f_19797_ % 20 == 0 && m_20280_(target) < 10.0D * 10.0D) {
                VineAttack.spawn(this, target);
            }
            // A rested creeper within 2 blocks (squared 4) adds one to fuse per pass; at 40 it
            // explodes with strength 2 and ExplosionInteraction.NONE, clears fuse and becomes
            // tired. For example, a target that stays close for 40 passes sets off one blast,
            // while stepping out on pass 39 drops fuse back to 0.
            if (kind.equals("creeper") && !tired && m_20280_(target) < 2.0D * 2.0D) {
                if (++fuse >= 40) {
                    m_9236_().m_254849_(this, m_20185_(), m_20186_(), m_20189_(), 2.0F, Level.ExplosionInteraction.NONE);
                    fuse = 0;
                    tired = true;
                }
            } else {
                fuse = 0;
            }
        }
    }

    /**
     * Checks run in order: freeing a prisoner, claiming an unowned mob, then owner-only feeding
     * and wait toggling; anything else passes. Each branch changes state only when f_46443_ is
     * false, but returns the same m_19078_ result on both sides.
     */
    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Any player who interacts with a prisoner gets 10 added to their FactionReputation for
        // this kind, and the mob then has m_146870_ called on it.
        if (imprisoned) {
            if (!m_9236_().f_46443_) {
                FactionReputation.change(player, kind, 10);
                m_146870_();
            }
            return InteractionResult.m_19078_(m_9236_().f_46443_);
        }
        // Claiming needs an empty hand and an unowned mob, and LegacyCreature instances cannot be
        // claimed this way.
        if (owner() == null && !(this instanceof LegacyCreature) && stack.m_41619_()) {
            if (!m_9236_().f_46443_) {
                setOwner(player.m_20148_());
            }
            return InteractionResult.m_19078_(m_9236_().f_46443_);
        }
        if (owner() != null && owner().equals(player.m_20148_())) {
            // Each kind accepts one food: a brain for zombies, a skull for skeletons, a heart for
            // creepers, or an f_42404_ item for mandragoras.
            boolean food = kind.equals("zombie") && stack.m_150930_(ExtraContent.BRAIN.get())
                    || kind.equals("skeleton") && stack.m_150930_(ExtraContent.SKULL.get())
                    || kind.equals("creeper") && stack.m_150930_(ExtraContent.HEART.get())
                    || kind.equals("mandragora") && stack.m_150930_(Items.f_42404_);
            // A tired creeper also accepts an f_42403_ item, which clears tired and passes 4.0 to
            // m_5634_ but drops no reward stack.
            if (food || kind.equals("creeper") && tired && stack.m_150930_(Items.f_42403_)) {
                if (!m_9236_().f_46443_) {
                    m_5634_(4.0F);
                    if (food && kind.equals("zombie")) {
                        // Zombie food yields 10 f_41837_ items through m_19983_; skeleton food
                        // yields 10 f_42500_ items the same way.
                        m_19983_(new ItemStack(Items.f_41837_, 10));
                    }
                    if (food && kind.equals("skeleton")) {
                        m_19983_(new ItemStack(Items.f_42500_, 10));
                    }
                    if (kind.equals("creeper")) {
                        tired = false;
                        if (food) {
                            m_19983_(new ItemStack(Items.f_42403_, 10));
                        }
                    }
                    // The held stack shrinks by one only when the player's f_35937_ ability flag
                    // is false.
                    if (!player.m_150110_().f_35937_) {
                        stack.m_41774_(1);
                    }
                }
                return InteractionResult.m_19078_(m_9236_().f_46443_);
            }
            // With an empty hand the owner flips WAIT, clears the path and target, and gets a wait
            // or follow message that reads WAIT after the flip, so it shows the new state.
            if (stack.m_41619_()) {
                if (!m_9236_().f_46443_) {
                    f_19804_.m_135381_(WAIT, !f_19804_.m_135370_(WAIT));
                    m_21573_().m_26573_();
                    m_6710_(null);
                    player.m_5661_(Component.m_237115_(
                            f_19804_.m_135370_(WAIT)
                                    ? "message.spiderqueenrevival.wait"
                                    : "message.spiderqueenrevival.follow"),
                            true);
                }
                return InteractionResult.m_19078_(m_9236_().f_46443_);
            }
        }
        // Non-owners holding items, and owners holding items that are not accepted, fall through
        // to PASS.
        return InteractionResult.PASS;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (owner() != null) {
            // Written only when an owner is set, so m_7378_ must check for the key.
            tag.m_128362_("Owner", owner());
        }
        tag.m_128379_("Waiting", f_19804_.m_135370_(WAIT));
        tag.m_128379_("Imprisoned", imprisoned);
        tag.m_128379_("Tired", tired);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A missing Owner key resets the mob to unowned instead of keeping its previous owner.
        setOwner(tag.m_128403_("Owner") ? tag.m_128342_("Owner") : null);
        f_19804_.m_135381_(WAIT, tag.m_128471_("Waiting"));
        setImprisoned(tag.m_128471_("Imprisoned"));
        tired = tag.m_128471_("Tired");
    }
}
