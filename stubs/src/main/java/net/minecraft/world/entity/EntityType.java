// Plain stand-in for the real net.minecraft.world.entity.EntityType.
package net.minecraft.world.entity;

import java.util.Optional;
import java.util.function.Function;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.CaveSpider;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    /**
     * None of these registrations sets a size, so every type keeps the builder's 0.6 by 1.8
     * default, unlike the game, where an arrow or an item is much smaller.
     */
    public static final EntityType<Arrow> ARROW = register("arrow", Builder.<Arrow>m_20704_(Arrow::new, MobCategory.MISC));
    public static final EntityType<CaveSpider> f_20554_ = register("cave_spider", Builder.m_20704_(CaveSpider::new, MobCategory.MONSTER)); // CAVE_SPIDER
    public static final EntityType<Cow> f_20557_ = register("cow", Builder.m_20704_(Cow::new, MobCategory.CREATURE)); // COW
    public static final EntityType<Creeper> f_20558_ = register("creeper", Builder.m_20704_(Creeper::new, MobCategory.MONSTER)); // CREEPER
    public static final EntityType<EnderMan> f_20566_ = register("enderman", Builder.m_20704_(EnderMan::new, MobCategory.MONSTER)); // ENDERMAN
    public static final EntityType<Horse> f_20457_ = register("horse", Builder.m_20704_(Horse::new, MobCategory.CREATURE)); // HORSE
    public static final EntityType<ItemEntity> ITEM = register("item", Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC));
    public static final EntityType<LightningBolt> f_20465_ = register("lightning_bolt", Builder.m_20704_(LightningBolt::new, MobCategory.MISC)); // LIGHTNING_BOLT
    public static final EntityType<Skeleton> f_20524_ = register("skeleton", Builder.m_20704_(Skeleton::new, MobCategory.MONSTER)); // SKELETON
    public static final EntityType<Spider> f_20479_ = register("spider", Builder.m_20704_(Spider::new, MobCategory.MONSTER)); // SPIDER
    public static final EntityType<Villager> f_20492_ = register("villager", Builder.m_20704_(Villager::new, MobCategory.MISC)); // VILLAGER
    public static final EntityType<WanderingTrader> f_20494_ = register("wandering_trader", Builder.m_20704_(WanderingTrader::new, MobCategory.CREATURE)); // WANDERING_TRADER
    public static final EntityType<Wolf> f_20499_ = register("wolf", Builder.m_20704_(Wolf::new, MobCategory.CREATURE)); // WOLF
    public static final EntityType<Zombie> f_20501_ = register("zombie", Builder.m_20704_(Zombie::new, MobCategory.MONSTER)); // ZOMBIE
    public static final EntityType<net.minecraft.world.entity.player.Player> PLAYER = register("player", Builder.<net.minecraft.world.entity.player.Player>createNothing(MobCategory.MISC).noSave());

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;
    private final boolean serialize;

    public EntityType(EntityFactory<T> factory, MobCategory category, boolean serialize, EntityDimensions dimensions) {
        this.factory = factory; this.category = category; this.serialize = serialize; this.dimensions = dimensions;
    }

    private static <T extends Entity> EntityType<T> register(String id, Builder<T> builder) {
        EntityType<T> type = builder.m_20712_(id);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", id), type);
        return type;
    }

    /**
     * No feature-flag check: the real create gives null for a type not enabled in the level.
     */
    public T m_20615_(Level level) { return factory.m_20721_(this, level); } // create
    public MobCategory m_20674_() { return category; } // getCategory
    public EntityDimensions getDimensions() { return dimensions; }
    public boolean canSerialize() { return serialize; }
    public ResourceLocation getKey() { return ForgeRegistries.ENTITY_TYPES.getKey(this); }
    /**
     * An unregistered type gives entity.unregistered; the real class gives
     * entity.unregistered_sadface.
     */
    public String getDescriptionId() { ResourceLocation key = getKey(); return key == null ? "entity.unregistered" : "entity." + key.m_135827_() + "." + key.m_135815_().replace('/', '.'); }
    public Component getDescription() { return Component.m_237115_(getDescriptionId()); }
    public ResourceLocation getDefaultLootTable() { ResourceLocation key = getKey(); return new ResourceLocation(key.m_135827_(), "entities/" + key.m_135815_()); }
    @Override public String toString() { return getDescriptionId(); }

    // Builds the entity the tag's "id" names and loads the tag into it.
    public static Optional<Entity> create(CompoundTag tag, Level level) {
        EntityType<?> type = tag.m_128425_("id", 8) ? ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(tag.m_128461_("id"))) : null;
        Entity entity = type == null ? null : type.m_20615_(level);
        if (entity != null) entity.m_20258_(tag);
        return Optional.ofNullable(entity);
    }

    /**
     * A load that throws propagates here; the real method catches the RuntimeException, logs it
     * and returns null.
     */
    public static Entity m_20645_(CompoundTag tag, Level level, Function<Entity, Entity> onLoad) { // loadEntityRecursive
        Entity entity = create(tag, level).map(onLoad).orElse(null);
        if (entity != null && tag.m_128425_("Passengers", 9)) {
            ListTag list = tag.m_128437_("Passengers", 10);
            for (int i = 0; i < list.size(); i++) {
                Entity passenger = m_20645_(list.m_128728_(i), level, onLoad);
                if (passenger != null) passenger.m_7998_(entity, true);
            }
        }
        return entity;
    }

    // The type argument is raw so that a factory naming one of several constructors, or a lambda,
    // still lets the builder's entity class be inferred from what it returns.
    @SuppressWarnings("rawtypes")
    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType type, Level level); // create
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private boolean serialize = true;
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);

        private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); } // of
        public static <T extends Entity> Builder<T> createNothing(MobCategory category) { return new Builder<>((type, level) -> null, category); }
        public Builder<T> m_20699_(float width, float height) { dimensions = EntityDimensions.m_20395_(width, height); return this; } // sized
        public Builder<T> noSave() { serialize = false; return this; }
        public Builder<T> m_20702_(int range) { return this; } // clientTrackingRange; nothing tracks on a server
        /**
         * Ignores the interval, which the real builder stores.
         */
        public Builder<T> m_20717_(int interval) { return this; } // updateInterval
        /**
         * The id is ignored; the real build uses it to look up a data-fixer type for serialized
         * entities.
         */
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, category, serialize, dimensions); } // build
    }
}
