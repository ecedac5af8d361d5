/*
 * An egg entity counts down on the server and, once owned and at zero, hatches into a friendly
 * spider. Each server tick lowers the counter by one plus the number of warmers, which are up to
 * three nearby heating spiders and at most one qualifying queen player. The counter and warmer
 * count are published through synced data, and clients extrapolate a countdown from the last
 * published value and the tick it arrived. A failed hatch retries after 20 ticks. A player hit can
 * turn the egg back into an item that keeps its remaining ticks.
 */
package revival.spiderqueen;

import java.util.Comparator;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public final class SpiderEgg extends StationaryEntity {
    /**
     * KIND holds a kind ordinal or -1 for no kind, REMAINING the last published countdown, and
     * WARMERS the last heat count.
     */
    private static final EntityDataAccessor<Integer> KIND = SynchedEntityData.m_135353_(SpiderEgg.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> REMAINING = SynchedEntityData.m_135353_(SpiderEgg.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> WARMERS = SynchedEntityData.m_135353_(SpiderEgg.class, EntityDataSerializers.f_135028_);
    /**
     * Client tick count at the moment REMAINING last changed, set in the data-change callback and
     * used by hatchTicks() to measure elapsed time.
     */
    private int sampleTick;

    private UUID owner;
    /**
     * Authoritative server countdown, rolled between 500 and 5000 ticks because the random bound
     * of 4501 yields 0 to 4500.
     */
    private int hatchTicks = 500 + f_19796_.m_188503_(4501);

    /**
     * Writing REMAINING here replaces the 5000 default from the data setup with the rolled value.
     */
    public SpiderEgg(EntityType<? extends SpiderEgg> type, Level level) { super(type, level); f_19804_.m_135381_(REMAINING, hatchTicks); }
    @Override protected void m_8097_() {
        f_19804_.m_135372_(KIND, -1);
        f_19804_.m_135372_(REMAINING, 5000);
        f_19804_.m_135372_(WARMERS, 0);
    }

    public SpiderKind kind() { int id = f_19804_.m_135370_(KIND); return id < 0 ? null : SpiderKind.byId(id); }
    public void setKind(SpiderKind kind) { f_19804_.m_135381_(KIND, kind == null ? -1 : kind.ordinal()); }
    /**
     * The server returns the real counter; clients subtract elapsed ticks times (1 + warmers),
     * floored at 0. Example: REMAINING 300 arrives at tick 100, and at tick 110 with 2 warmers the
     * result is 300 - 10 * 3 = 270.
     */
    public int hatchTicks() {
        if (!m_9236_().f_46443_) return hatchTicks;
        return Math.max(0, f_19804_.m_135370_(REMAINING)
                - (f_19797_ - sampleTick) * (1 + f_19804_.m_135370_(WARMERS)));
    }
    public int warmers() { return f_19804_.m_135370_(WARMERS); }
    @Override public void m_7350_(EntityDataAccessor<?> key) {
        super.m_7350_(key);
        if (key.equals(REMAINING)) sampleTick = f_19797_;
    }

    /**
     * Requires an owned egg and a living, non-spectator queen without the checked ability flag,
     * standing nearly on top of it: horizontal distance at most 0.65 blocks (0.65 squared is
     * 0.4225), feet from 0.1 below to 0.65 above the egg.
     */
    public boolean canHeat(Player player) {
        double dx = player.m_20185_() - m_20185_(), dz = player.m_20189_() - m_20189_();
        double dy = player.m_20186_() - m_20186_();
        return owner != null && player.m_6084_() && !player.m_5833_()
                && !player.m_150110_().f_35935_ && OriginData.isQueen(player)
                && dx * dx + dz * dz <= 0.4225 && dy >= -0.10D && dy <= 0.65D;
    }

    /**
     * Spiders in the box grown by 1.2 horizontally count only if they report heating this egg,
     * capped at 3; any qualifying player in the tighter box adds exactly 1, so the result runs
     * from 0 to 4.
     */
    public int heatingCount() {
        int spiders = Math.min(3, m_9236_().m_6443_(FriendlySpider.class,
                m_20191_().m_82377_(1.2, 1.0, 1.2), spider -> spider.isHeating(this)).size());
        boolean queen = !m_9236_().m_6443_(Player.class,
                m_20191_().m_82377_(0.7, 1.0, 0.7), this::canHeat).isEmpty();
        return spiders + (queen ? 1 : 0);
    }

    /**
     * Takes the kind from the item class, and a countdown only from an int HatchTicks tag (NBT
     * type 3); without it the rolled countdown stays.
     */
    public void loadItem(ItemStack stack) {
        if (stack.m_41720_() instanceof SpiderEggItem item) setKind(item.kind());
        if (stack.m_41782_() && stack.m_41783_().m_128425_("HatchTicks", 3)) setHatchTicks(stack.m_41783_().m_128451_("HatchTicks"));
    }
    /**
     * Stores the server counter, so an egg picked up and placed again resumes where it stopped.
     */
    public ItemStack toItem() {
        ItemStack stack = new ItemStack(ModContent.eggItem(kind()));
        stack.m_41784_().m_128405_("HatchTicks", hatchTicks);
        return stack;
    }
    /**
     * Unlike toItem, the picked stack carries no countdown.
     */
    @Override public ItemStack getPickedResult(HitResult target) { return new ItemStack(ModContent.eggItem(kind())); }
    public void setOwner(UUID owner) { this.owner = owner; }
    public UUID owner() { return owner; }
    /**
     * Negative values clamp to 0, and the synced copy is updated at once.
     */
    public void setHatchTicks(int ticks) { hatchTicks = Math.max(0, ticks); f_19804_.m_135381_(REMAINING, hatchTicks); }

    @Override public void m_8119_() {
        super.m_8119_();
        // Clients only estimate, and an egg without an owner never counts down.
        if (m_9236_().f_46443_ || owner == null) return;
        int warmers = heatingCount();
        f_19804_.m_135381_(WARMERS, warmers);
        // Example: with 3 warmers the counter drops by 4 per tick, so 500 ticks run out after 125
        // ticks.
        hatchTicks = Math.max(0, hatchTicks - 1 - warmers);
        if (hatchTicks <= 0) {
            // A failed hatch re-arms a 20-tick wait before the next attempt.
            if (!tryHatch()) hatchTicks = 20;
        }
        // Syncs every 10 ticks normally, but every tick in the last 200 so the client estimate
        // stays close near hatching.
        if (f_19797_ % 10 == 0 || hatchTicks <= 200)
            f_19804_.m_135381_(REMAINING, hatchTicks);
    }

    /**
     * Returns true only after a spider has been added to the level and the egg removed.
     */
    public boolean tryHatch() {
        if (m_9236_().f_46443_ || owner == null || m_213877_()) return false;
        CocoonEntity cocoon = null;
        // An untyped egg takes the nearest cocoon within squared distance 25 that is not removed,
        // not eaten and usable by the owner; its kind picks the spider, and WIMPY is the fallback
        // when there is none.
        if (kind() == null) {
            cocoon = m_9236_().m_6443_(CocoonEntity.class, m_20191_().m_82400_(5), c ->
                            !c.m_213877_() && !c.isEaten() && c.usableBy(owner)
                                    && m_20280_(c) <= 25).stream()
                    .min(Comparator.comparingDouble(this::m_20280_)).orElse(null);
        }
        FriendlySpider spider = ModContent.FRIENDLY_SPIDER.get().m_20615_(m_9236_());
        if (spider == null) return false;
        spider.setOwner(owner);
        spider.setKind(kind() != null ? kind()
                : cocoon == null ? SpiderKind.WIMPY : cocoon.kind().spider());
        // Tries the four sides at 1.5 blocks in the order +x, +z, -x, -z, and keeps the first spot
        // that is inside the world border, passes the level's obstruction check and is accepted
        // when the spider is added.
        int[][] deltas = {{1, 0}, {0, 1}, {-1, 0}, {0, -1}};
        for (int[] delta : deltas) {
            spider.m_7678_(m_20185_() + delta[0] * 1.5, m_20186_(), m_20189_() + delta[1] * 1.5, m_146908_(), 0);
            if (m_9236_().m_6857_().m_61935_(spider.m_20191_()) && m_9236_().m_45786_(spider) && m_9236_().m_7967_(spider)) {
                // The cocoon is consumed only on success, so a failed attempt leaves it for the
                // next retry.
                if (cocoon != null) cocoon.consume();
                // Advancements go only to an owner found as a player in this level.
                Player player = owner == null ? null : m_9236_().m_46003_(owner);
                if (player != null) {
                    PortAdvancements.award(player, "hatch_spider");
                    PortAdvancements.award(player, "hatch_" + spider.kind().id() + "_spider");
                    if (cocoon != null) PortAdvancements.award(player, "hatch_spider_by_cocoon");
                }
                m_146870_();
                return true;
            }
        }
        return false;
    }
    /**
     * Returns false with no drop on the client, for an already removed egg, for a non-player
     * source, or for a non-owner lacking the checked ability on an owned egg; if the item drop
     * returns null the egg also stays.
     */
    @Override public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || m_213877_() || !(source.m_7639_() instanceof Player player)
                || owner != null && !owner.equals(player.m_20148_()) && !player.m_150110_().f_35937_) return false;
        if (m_19983_(toItem()) == null) return false;
        m_146870_();
        return true;
    }
    @Override protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("EggKind", f_19804_.m_135370_(KIND));
        tag.m_128405_("HatchTicks", hatchTicks);
        if (owner != null) tag.m_128362_("Owner", owner);
    }
    /**
     * Missing or out-of-range kinds load as no kind instead of byId's WIMPY fallback; a missing
     * HatchTicks reads as 0, so an owned egg tries to hatch on its next tick.
     */
    @Override protected void m_7378_(CompoundTag tag) {
        int kind = tag.m_128425_("EggKind", 3) ? tag.m_128451_("EggKind") : -1;
        setKind(kind >= 0 && kind < SpiderKind.values().length ? SpiderKind.byId(kind) : null);
        setHatchTicks(tag.m_128451_("HatchTicks"));
        owner = tag.m_128403_("Owner") ? tag.m_128342_("Owner") : null;
    }
}
