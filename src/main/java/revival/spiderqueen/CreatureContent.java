/*
 * Registers creature entity types and spawn eggs from lists of kinds inside a static initializer,
 * filling maps keyed by kind that CreatureSpawns and creative() read later. Each loop builds a
 * deferred EntityType whose factory passes the kind string into a shared constructor, so one class
 * serves several mobs, and egg() pairs each type with a spawn egg item. init() has no body;
 * calling it loads the class, which runs the static block before the registers are used.
 */
package revival.spiderqueen;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.RegistryObject;

public final class CreatureContent {

    /**
     * LinkedHashMap keeps registration order, which sets the order in which creative() lists the
     * eggs.
     */
    public static final Map<String, RegistryObject<EntityType<LegacyCreature>>> CREATURES = new LinkedHashMap<>();

    public static final Map<String, RegistryObject<EntityType<CompanionMob>>> COMPANIONS = new LinkedHashMap<>();

    public static final Map<String, RegistryObject<EntityType<HumanMob>>> HUMANS = new LinkedHashMap<>();

    /**
     * Keyed by the entity's registry name, such as friendly_zombie for companions, not by the bare
     * kind.
     */
    public static final Map<String, RegistryObject<Item>> EGGS = new LinkedHashMap<>();

    public static final RegistryObject<EntityType<OctopusMob>> OCTOPUS;

    public static final RegistryObject<Item> OCTOPUS_EGG;

    public static final RegistryObject<EntityType<GhastEggEntity>> GHAST_EGG;

    public static final RegistryObject<Item> GHAST_EGG_ITEM;

    static {
        // The first m_20699_ argument is 1.5 for mini_ghast and 0.7 otherwise, and the second is
        // 1.8 for yuki and 1.2 otherwise; mini_ghast is also the only one in the CREATURE
        // category.
        for (String kind : List.of("yuki", "mandragora", "mini_ghast")) {
            // The factory lambda captures kind, which works because an enhanced-for variable is a
            // fresh effectively-final variable on each pass.
            RegistryObject<EntityType<LegacyCreature>> type = ModContent.ENTITIES.register(
                    kind,
                    () -> EntityType.Builder.m_20704_(
                            (entityType, level) -> new LegacyCreature(entityType, level, kind),
                            kind.equals("mini_ghast") ? MobCategory.CREATURE : MobCategory.MONSTER)
                            .m_20699_(kind.equals("mini_ghast") ? 1.5F : 0.7F, kind.equals("yuki") ? 1.8F : 1.2F)
                            .m_20702_(8)
                            .m_20712_("spiderqueenrevival:" + kind));
            CREATURES.put(kind, type);
            egg(kind, type);
        }

        for (String kind : List.of("zombie", "skeleton", "creeper", "mandragora")) {
            // Registered as friendly_<kind> so this mandragora does not clash with the mandragora
            // of the first loop, while COMPANIONS stays keyed by the bare kind.
            RegistryObject<EntityType<CompanionMob>> type = ModContent.ENTITIES.register(
                    "friendly_" + kind,
                    () -> EntityType.Builder.m_20704_(
                            (entityType, level) -> new CompanionMob(entityType, level, kind), MobCategory.CREATURE)
                            .m_20699_(0.6F, kind.equals("creeper") ? 1.7F : 1.8F)
                            .m_20702_(8)
                            .m_20712_("spiderqueenrevival:friendly_" + kind));
            COMPANIONS.put(kind, type);
            egg("friendly_" + kind, type);
        }

        // All six human kinds share one size and category and differ only in the kind string
        // passed to HumanMob.
        for (String kind : List.of("warrior", "archer", "miner", "prospector", "noob", "nomad")) {
            RegistryObject<EntityType<HumanMob>> type = ModContent.ENTITIES.register(
                    kind,
                    () -> EntityType.Builder.m_20704_(
                            (entityType, level) -> new HumanMob(entityType, level, kind), MobCategory.CREATURE)
                            .m_20699_(0.6F, 1.8F)
                            .m_20702_(8)
                            .m_20712_("spiderqueenrevival:" + kind));
            HUMANS.put(kind, type);
            egg(kind, type);
        }

        OCTOPUS = ModContent.ENTITIES.register(
                "octopus",
                () -> EntityType.Builder.m_20704_(OctopusMob::new, MobCategory.WATER_CREATURE)
                        .m_20699_(0.9F, 0.9F)
                        .m_20702_(8)
                        .m_20712_("spiderqueenrevival:octopus"));

        // The octopus egg is registered outside egg(), so it has its own colour pair and is absent
        // from EGGS.
        OCTOPUS_EGG = ModContent.ITEMS.register(
                "octopus_spawn_egg",
                () -> new ForgeSpawnEggItem(
                        OCTOPUS, 0x5E3636, 0xB65A69, new Item.Properties()));

        GHAST_EGG = ModContent.ENTITIES.register(
                "ghast_egg",
                () -> EntityType.Builder.m_20704_(GhastEggEntity::new, MobCategory.MISC)
                        .m_20699_(0.3F, 0.3F)
                        .m_20702_(8)
                        .m_20712_("spiderqueenrevival:ghast_egg"));

        // Registered through GhastEggItem's own constructor, not as a spawn egg.
        GHAST_EGG_ITEM = ModContent.ITEMS.register("ghast_egg", GhastEggItem::new);
    }

    /**
     * Registers <name>_spawn_egg and stores it in EGGS under name; the cast narrows the
     * RegistryObject to the Supplier type ForgeSpawnEggItem takes, and every egg made here shares
     * one colour pair.
     */
    private static void egg(
            String name, RegistryObject<? extends EntityType<? extends Mob>> type) {
        EGGS.put(
                name,
                ModContent.ITEMS.register(
                        name + "_spawn_egg",
                        () -> new ForgeSpawnEggItem(
                                (Supplier<? extends EntityType<? extends Mob>>) type,
                                0x55434C, 0xC5B7C6, new Item.Properties())));
    }

    public static void init() {
    }

    /**
     * Calls get() on each entry, so it works only after the items are registered; EGGS come first
     * in insertion order, then the octopus egg, then the ghast egg item.
     */
    public static void creative(CreativeModeTab.Output output) {
        EGGS.values().forEach(e -> output.m_246326_((ItemLike) e.get()));
        output.m_246326_((ItemLike) OCTOPUS_EGG.get());
        output.m_246326_((ItemLike) GHAST_EGG_ITEM.get());
    }
}
