/*
 * A stationary cocoon holding a captured mob as saved NBT, together with its cocoon kind and the
 * UUID of the capturing player. `capture` replaces a live mob with a cocoon, and
 * `toItem`/`loadItem` convert between the entity and a cocoon item. Shearing calls `release`,
 * which rebuilds the mob at the cocoon. Damage from a player calls `pickup`, and an empty-hand use
 * eats the cocoon. Kind and eaten state are synced entity data, while the payload and owner live
 * only in the saved NBT.
 */
package revival.spiderqueen;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;

public final class CocoonEntity extends StationaryEntity {
    /**
     * Holds the `CocoonKind` ordinal; `kind()` maps it back through `byId`.
     */
    private static final EntityDataAccessor<Integer> KIND = SynchedEntityData.m_135353_(CocoonEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> EATEN = SynchedEntityData.m_135353_(CocoonEntity.class, EntityDataSerializers.f_135035_);
    /**
     * The captured mob's saved NBT. An empty compound means there is nothing to release.
     */
    private CompoundTag captured = new CompoundTag();
    /**
     * Null means no captor, so any player passes `canUse`.
     */
    private UUID owner;

    public CocoonEntity(EntityType<? extends CocoonEntity> type, Level level) { super(type, level); }

    @Override protected void m_8097_() {
        f_19804_.m_135372_(KIND, 0);
        f_19804_.m_135372_(EATEN, false);
    }

    public CocoonKind kind() { return CocoonKind.byId(f_19804_.m_135370_(KIND)); }
    public boolean isEaten() { return f_19804_.m_135370_(EATEN); }
    /**
     * Runs once and only on the server. Clearing the payload makes any later `release` fail.
     */
    public void consume() {
        if (!m_9236_().f_46443_ && !isEaten()) {
            f_19804_.m_135381_(EATEN, true);
            captured = new CompoundTag();
        }
    }
    public UUID owner() { return owner; }
    /**
     * Unlike `usableBy`, this also lets players with instant-build abilities use any cocoon.
     */
    public boolean canUse(Player player) { return owner == null || owner.equals(player.m_20148_()) || player.m_150110_().f_35937_; }
    public boolean usableBy(UUID player) { return owner == null || owner.equals(player); }

    public static boolean capture(Mob mob, Player player) {
        // Refuses on the client, and for mobs failing the listed state checks. It also refuses
        // where the player may not modify the world at the mob's position, or when a zero-damage
        // attack event posted on the Forge bus is cancelled.
        if (!(mob.m_9236_() instanceof ServerLevel level) || !mob.m_6084_() || mob.m_213877_() || mob.m_20159_() || mob.m_20160_() || mob.m_20147_() || !level.m_7966_(player, mob.m_20183_()) || MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(mob, player.m_269291_().m_269075_(player), 0))) return false;
        // Mobs that no cocoon kind maps to cannot be captured.
        Optional<CocoonKind> kind = CocoonKind.forMob(mob);
        if (kind.isEmpty()) return false;
        // Tamed pets, owned insects and tamed horses can only be captured by their own owner.
        if (mob instanceof TamableAnimal pet && pet.m_21824_() && !player.m_20148_().equals(pet.m_21805_())) return false;
        if (mob instanceof LegacyInsect bee && bee.owner() != null && !bee.owner().equals(player.m_20148_())) return false;
        if (mob instanceof AbstractHorse horse && horse.m_30614_() && !player.m_20148_().equals(horse.m_21805_())) return false;
        CocoonEntity cocoon = ModContent.COCOON.get().m_20615_(level);
        if (cocoon == null) return false;
        CompoundTag saved = new CompoundTag();
        // The mob must save successfully; otherwise nothing is spawned and the mob stays.
        if (!mob.m_20223_(saved)) return false;
        cocoon.captured = saved;
        cocoon.owner = player.m_20148_();
        cocoon.f_19804_.m_135381_(KIND, kind.get().ordinal());
        // The cocoon takes the mob's position and yaw, with pitch set to 0.
        cocoon.m_7678_(mob.m_20185_(), mob.m_20186_(), mob.m_20189_(), mob.m_146908_(), 0);
        if (!level.m_7967_(cocoon)) return false;
        PortAdvancements.award(player, "catch_mob");
        // The mob is discarded only after the cocoon was added, so a failed spawn leaves the mob
        // in the world.
        mob.m_146870_();
        return true;
    }

    @Override public ItemStack getPickedResult(HitResult target) { return new ItemStack(ModContent.COCOON_ITEMS.get(kind()).get()); }
    public ItemStack toItem() {
        ItemStack stack = new ItemStack(ModContent.COCOON_ITEMS.get(kind()).get());
        CompoundTag data = stack.m_41784_();
        // A copy is stored so the item and the entity do not share one compound.
        data.m_128365_("CapturedEntity", captured.m_6426_());
        if (owner != null) data.m_128362_("Captor", owner);
        return stack;
    }

    public boolean loadItem(ItemStack stack, Player player) {
        if (!(stack.m_41720_() instanceof CocoonItem item)) return false;
        f_19804_.m_135381_(KIND, item.kind().ordinal());
        CompoundTag data = stack.m_41783_();
        // A placeholder is a stack with no tag, no `CapturedEntity` compound (tag type 10), or an
        // empty one.
        boolean placeholder = data == null || !data.m_128425_("CapturedEntity", 10) || data.m_128469_("CapturedEntity").m_128456_();
        if (placeholder) {
            // An empty cocoon item is filled with a fresh mob of its kind.
            if (!(m_9236_() instanceof ServerLevel level)) return false;
            // A fresh mob of the kind is created only to fill the payload through its save; it is
            // never added to the world.
            Mob mob = item.kind().entityType().m_20615_(level);
            if (mob == null || !mob.m_20223_(captured)) return false;
        } else {
            captured = data.m_128469_("CapturedEntity").m_6426_();
            // The payload's entity id must be one this kind accepts.
            if (!item.kind().acceptsId(captured.m_128461_("id"))) return false;
        }
        // A real payload keeps its stored captor. Placeholders, and payloads with no captor,
        // belong to the placing player.
        owner = !placeholder && data != null && data.m_128403_("Captor") ? data.m_128342_("Captor") : player.m_20148_();
        // Loading still fails when the stored captor is another player and the placer lacks
        // instant-build abilities.
        return canUse(player);
    }

    public boolean release(Player player) {
        if (!(m_9236_() instanceof ServerLevel level) || m_213877_() || isEaten() || !canUse(player) || captured.m_128456_()) return false;
        if (captured.m_128403_("UUID")) {
            UUID id = captured.m_128342_("UUID");
            // If an entity with the payload's UUID already exists in any loaded dimension, the mob
            // is not released again.
            for (ServerLevel other : level.m_7654_().m_129785_()) if (other.m_8791_(id) != null) return false;
        }
        // Loads from a copy of the payload; the identity callback leaves the loaded entity
        // unchanged.
        Entity entity = EntityType.m_20645_(captured.m_6426_(), level, e -> e);
        if (!(entity instanceof Mob mob) || !kind().accepts(mob.m_6095_()) || mob.m_20159_() || mob.m_20160_()) return false;
        mob.m_7678_(m_20185_(), m_20186_(), m_20189_(), m_146908_(), 0);
        // The mob must fit inside the world border without collisions and be added successfully.
        // Only then is the cocoon removed.
        if (!level.m_6857_().m_61935_(mob.m_20191_()) || level.m_186434_(mob, mob.m_20191_()).iterator().hasNext() || !level.m_7967_(mob)) return false;
        m_146870_();
        return true;
    }

    public boolean pickup(Player player) {
        if (m_9236_().f_46443_ || m_213877_() || !canUse(player)) return false;
        // An eaten cocoon is simply removed and yields no item.
        if (isEaten()) {
            m_146870_();
            return true;
        }
        ItemStack stack = toItem();
        // Tries the player's inventory first, then drops the item at the cocoon. The cocoon stays
        // if neither works.
        if (player.m_36356_(stack) || m_19983_(stack) != null) {
            m_146870_();
            return true;
        }
        return false;
    }

    @Override public InteractionResult m_6096_(Player player, InteractionHand hand) {
        if (!canUse(player) || isEaten()) return InteractionResult.FAIL;
        ItemStack stack = player.m_21120_(hand);
        // The client reports success right after the owner and eaten checks, and all effects run
        // on the server.
        if (m_9236_().f_46443_) return InteractionResult.SUCCESS;
        if (stack.m_41720_() instanceof ShearsItem) {
            if (!release(player)) return InteractionResult.FAIL;
            // Shears lose one durability unless the player has instant-build abilities; the
            // callback handles the breaking item in that hand.
            if (!player.m_150110_().f_35937_) stack.m_41622_(1, player, entity -> entity.m_21190_(hand));
            m_5496_(SoundEvents.f_12344_, 1, 1);
        } else {
            // Holding any other item passes, so only an empty hand eats the cocoon.
            if (!stack.m_41619_()) return InteractionResult.PASS;
            if (m_213877_()) return InteractionResult.FAIL;
            player.m_5634_(3);
            player.m_36324_().m_38707_(4, 0.4F);
            // `2 + nextInt(19)` drops between 2 and 20 of that item.
            m_19983_(new ItemStack(Items.f_42401_, 2 + f_19796_.m_188503_(19)));
            // A 1-in-4 roll drops 1 or 2 eggs of the spider kind tied to this cocoon kind.
            if (f_19796_.m_188503_(4) == 0) m_19983_(new ItemStack(ModContent.TYPED_EGGS.get(kind().spider()).get(), 1 + f_19796_.m_188503_(2)));
            consume();
        }
        return InteractionResult.CONSUME;
    }

    /**
     * Only damage from a player has an effect, and only a successful pickup reports the hit as
     * taken.
     */
    @Override public boolean m_6469_(DamageSource source, float amount) { return source.m_7639_() instanceof Player player && pickup(player); }
    @Override protected void m_7380_(CompoundTag tag) {
        tag.m_128379_("Eaten", isEaten());
        tag.m_128405_("Kind", kind().ordinal());
        tag.m_128365_("CapturedEntity", captured.m_6426_());
        if (owner != null) tag.m_128362_("Captor", owner);
    }
    @Override protected void m_7378_(CompoundTag tag) {
        // The stored kind id goes through `byId` before its ordinal is synced.
        f_19804_.m_135381_(KIND, CocoonKind.byId(tag.m_128451_("Kind")).ordinal());
        f_19804_.m_135381_(EATEN, tag.m_128471_("Eaten"));
        captured = tag.m_128469_("CapturedEntity").m_6426_();
        // A save without `Captor` loads as unowned.
        owner = tag.m_128403_("Captor") ? tag.m_128342_("Captor") : null;
    }
}
