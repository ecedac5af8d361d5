/*
 * Declares the mod's deferred registers for features, blocks, items, entity types and the creative
 * tab, along with every entry placed in them. Entries are built lazily by suppliers. A supplier
 * that calls another entry's get, such as a block item asking for its block, relies on that entry
 * already existing when Forge runs the registers. Static fields initialize in textual order, which
 * decides when the loop-built maps and the static block queue their entries. The creative tab
 * supplier reads those maps, and the ExtraContent and CreatureContent listings, only when the
 * tab's contents are built.
 */
package revival.spiderqueen;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModContent {
    /**
     * Every register uses the same namespace string, which the entity builders below also repeat
     * as the prefix of their ids.
     */
    public static final DeferredRegister<Feature<?>> FEATURES =
            DeferredRegister.create(ForgeRegistries.FEATURES, "spiderqueenrevival");
    /**
     * The two colony features share one class; true selects the bee variant, the same flag value
     * the bee hive block passes to ColonyBlock.
     */
    public static final RegistryObject<Feature<?>> ANT_COLONY =
            FEATURES.register("ant_colony", () -> new ColonyFeature(false));
    public static final RegistryObject<Feature<?>> BEE_COLONY =
            FEATURES.register("bee_colony", () -> new ColonyFeature(true));
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "spiderqueenrevival");
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "spiderqueenrevival");
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "spiderqueenrevival");
    /**
     * The tab register is keyed by a vanilla registry key rather than a ForgeRegistries entry, but
     * it is used the same way.
     */
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, "spiderqueenrevival");

    /**
     * Each block copies the properties of a vanilla block and then adjusts them; the ant hill and
     * the spider rod add two settings that the bee hive leaves out.
     */
    public static final RegistryObject<Block> ANT_HILL = BLOCKS.register("ant_hill", () -> new ColonyBlock(false, BlockBehaviour.Properties.m_60926_(Blocks.f_50493_).m_60978_(1.0F).m_60910_().m_60955_()));
    public static final RegistryObject<Block> BEE_HIVE = BLOCKS.register("bee_hive", () -> new ColonyBlock(true, BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60978_(3.0F)));
    public static final RegistryObject<Block> SPIDER_ROD = BLOCKS.register("spider_rod", () -> new SpiderRodBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60978_(0.5F).m_60910_().m_60955_()));
    /**
     * ANT_HILL.get() sits inside the supplier, so it runs during item registration, after the
     * block exists; calling it while the class loads would be too early.
     */
    public static final RegistryObject<Item> ANT_HILL_ITEM = ITEMS.register("ant_hill", () -> new BlockItem(ANT_HILL.get(), new Item.Properties()));
    public static final RegistryObject<Item> BEE_HIVE_ITEM = ITEMS.register("bee_hive", () -> new BlockItem(BEE_HIVE.get(), new Item.Properties()));
    public static final RegistryObject<Item> SPIDER_ROD_ITEM = ITEMS.register("spider_rod", SpiderRodItem::new);
    /**
     * The full web blocks share one class, and true marks the poison variant, the same pairing
     * WebItem uses below.
     */
    public static final RegistryObject<Block> WEB_FULL = BLOCKS.register("web_full", () -> new WebBlock(false, BlockBehaviour.Properties.m_60926_(Blocks.f_50033_).m_60978_(1.0F)));
    public static final RegistryObject<Block> POISON_WEB_FULL = BLOCKS.register("poison_web_full", () -> new WebBlock(true, BlockBehaviour.Properties.m_60926_(Blocks.f_50033_).m_60978_(1.0F)));
    public static final RegistryObject<Block> JACK_BLOCK = BLOCKS.register("jack", () -> new JackBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50133_).m_60978_(3.0F)));
    /**
     * The light function returns 15 for every state, so the level is fixed whatever the block's
     * properties.
     */
    public static final RegistryObject<Block> BUG_LIGHT = BLOCKS.register("bug_light", () -> new BugLightBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_).m_60978_(3.0F).m_60955_().m_60953_(state -> 15)));
    public static final RegistryObject<Item> JACK_BLOCK_ITEM = ITEMS.register("jack", () -> new BlockItem(JACK_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> BUG_LIGHT_ITEM = ITEMS.register("bug_light", () -> new BlockItem(BUG_LIGHT.get(), new Item.Properties().m_41487_(1)));

    /**
     * Each entity type pairs a constructor reference with a spawn category; the last builder call
     * repeats the registered name with the namespace in front.
     */
    public static final RegistryObject<EntityType<Jack>> JACK_ENTITY = ENTITIES.register("jack", () -> EntityType.Builder.m_20704_(Jack::new, MobCategory.MONSTER).m_20699_(1.2F, 1.0F).m_20702_(8).m_20712_("spiderqueenrevival:jack"));
    public static final RegistryObject<EntityType<JackBall>> JACK_BALL = ENTITIES.register("jack_ball", () -> EntityType.Builder.m_20704_(JackBall::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20702_(6).m_20712_("spiderqueenrevival:jack_ball"));

    public static final RegistryObject<Item> WEB_NORMAL = ITEMS.register("web_normal", () -> new WebItem(false, new Item.Properties()));
    public static final RegistryObject<Item> WEB_POISON = ITEMS.register("web_poison", () -> new WebItem(true, new Item.Properties()));
    public static final RegistryObject<Item> NECTAR = ITEMS.register("nectar", () -> new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(3).m_38758_(0.4F).m_38765_().m_38767_())));
    public static final RegistryObject<Item> RARE_FRUIT = ITEMS.register("rare_fruit", () -> new RareFruitItem(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(3).m_38758_(1.5F).m_38765_().m_38767_())));
    public static final RegistryObject<Item> SPIDER_JUICE = ITEMS.register("spider_juice", SpiderJuiceItem::new);
    public static final RegistryObject<Item> ROYAL_BLOOD = ITEMS.register("royal_blood", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> WEB_BLOCK_ITEM = ITEMS.register("web_full", () -> new BlockItem(WEB_FULL.get(), new Item.Properties()));
    public static final RegistryObject<Item> POISON_WEB_BLOCK_ITEM = ITEMS.register("poison_web_full", () -> new BlockItem(POISON_WEB_FULL.get(), new Item.Properties()));
    /**
     * Only the web shot adds the extra m_20717_ call, here with 10.
     */
    public static final RegistryObject<EntityType<WebShot>> WEB_SHOT = ENTITIES.register("web_shot", () -> EntityType.Builder.m_20704_(WebShot::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20702_(4).m_20717_(10).m_20712_("spiderqueenrevival:web_shot"));
    public static final RegistryObject<EntityType<CocoonEntity>> COCOON = ENTITIES.register("cocoon", () -> EntityType.Builder.m_20704_(CocoonEntity::new, MobCategory.MISC).m_20699_(0.8F, 1.3F).m_20702_(8).m_20712_("spiderqueenrevival:cocoon"));
    public static final RegistryObject<EntityType<SpiderEgg>> SPIDER_EGG = ENTITIES.register("spider_egg", () -> EntityType.Builder.m_20704_(SpiderEgg::new, MobCategory.MISC).m_20699_(0.4F, 0.4F).m_20702_(8).m_20712_("spiderqueenrevival:spider_egg"));
    public static final RegistryObject<EntityType<FriendlySpider>> FRIENDLY_SPIDER = ENTITIES.register("friendly_spider", () -> EntityType.Builder.m_20704_(FriendlySpider::new, MobCategory.CREATURE).m_20699_(1.4F, 0.9F).m_20702_(8).m_20712_("spiderqueenrevival:friendly_spider"));
    public static final RegistryObject<EntityType<EnemyQueen>> ENEMY_QUEEN = ENTITIES.register("enemy_queen", () -> EntityType.Builder.m_20704_(EnemyQueen::new, MobCategory.MONSTER).m_20699_(1.4F, 1.9F).m_20702_(8).m_20712_("spiderqueenrevival:enemy_queen"));
    public static final RegistryObject<EntityType<Farmer>> FARMER = ENTITIES.register("farmer", () -> EntityType.Builder.m_20704_(Farmer::new, MobCategory.MONSTER).m_20699_(0.6F, 1.8F).m_20702_(8).m_20712_("spiderqueenrevival:farmer"));
    /**
     * The spawn egg receives the RegistryObject rather than its value, so the entity type is
     * looked up later and may register after the item; the two ints are the egg's two colours.
     */
    public static final RegistryObject<Item> ENEMY_QUEEN_EGG = ITEMS.register("enemy_queen_spawn_egg", () -> new ForgeSpawnEggItem(ENEMY_QUEEN, 0x30202b, 0xb72252, new Item.Properties()));
    public static final RegistryObject<Item> FARMER_EGG = ITEMS.register("farmer_spawn_egg", () -> new ForgeSpawnEggItem(FARMER, 0x70452d, 0xd6b675, new Item.Properties()));
    public static final RegistryObject<Item> SPIDER_EGG_ITEM = ITEMS.register("spider_egg", SpiderEggItem::new);
    /**
     * Filled while the class initializes, so one egg item per SpiderKind is queued on ITEMS before
     * any later field runs.
     */
    public static final Map<SpiderKind, RegistryObject<Item>> TYPED_EGGS = registerTypedEggs();
    private static Map<SpiderKind, RegistryObject<Item>> registerTypedEggs() {
        EnumMap<SpiderKind, RegistryObject<Item>> eggs = new EnumMap<>(SpiderKind.class);
        // Each loop pass has its own kind variable, so every supplier builds an egg for its own
        // kind; ids are spider_egg_ followed by kind.id().
        for (SpiderKind kind : SpiderKind.values()) eggs.put(kind, ITEMS.register("spider_egg_" + kind.id(), () -> new SpiderEggItem(kind)));
        // The returned map cannot be changed, and EnumMap keeps enum declaration order, which is
        // the order in which the tab lists these eggs.
        return Collections.unmodifiableMap(eggs);
    }
    /**
     * A null kind gives the untyped egg; any non-null kind is always found, because the loop put
     * an entry for every value.
     */
    public static Item eggItem(SpiderKind kind) { return kind == null ? SPIDER_EGG_ITEM.get() : TYPED_EGGS.get(kind).get(); }
    public static final Map<CocoonKind, RegistryObject<Item>> COCOON_ITEMS = registerCocoons();
    /**
     * Follows the spider egg pattern: one CocoonItem per CocoonKind under cocoon_ plus its id, in
     * a read-only map kept in enum order.
     */
    private static Map<CocoonKind, RegistryObject<Item>> registerCocoons() { EnumMap<CocoonKind, RegistryObject<Item>> items = new EnumMap<>(CocoonKind.class); for (CocoonKind kind : CocoonKind.values()) items.put(kind, ITEMS.register("cocoon_" + kind.id(), () -> new CocoonItem(kind))); return Collections.unmodifiableMap(items); }
    /**
     * Declared ahead of the static block that fills them; unlike the egg and cocoon maps, these
     * are not wrapped as read-only.
     */
    public static final Map<InsectKind, RegistryObject<EntityType<LegacyInsect>>> INSECTS = new EnumMap<>(InsectKind.class);
    public static final Map<InsectKind, RegistryObject<Item>> INSECT_EGGS = new EnumMap<>(InsectKind.class);
    static {
        for (InsectKind kind : InsectKind.values()) {
            // Insects with positive damage register as monsters and the rest as creatures; the
            // first size value is 0.9 for the fly and 1.2 otherwise, the second is 1.5 for the
            // wasp and 1.0 otherwise.
            var type = ENTITIES.register(kind.id(), () -> EntityType.Builder.m_20704_((t, l) -> new LegacyInsect(t, l, kind), kind.damage > 0 ? MobCategory.MONSTER : MobCategory.CREATURE).m_20699_(kind == InsectKind.FLY ? 0.9F : 1.2F, kind == InsectKind.WASP ? 1.5F : 1.0F).m_20702_(8).m_20712_("spiderqueenrevival:" + kind.id()));
            INSECTS.put(kind, type);
            // The egg gets the same RegistryObject held in type, so each kind's egg stays tied to
            // its own entity; every insect egg shares one colour pair.
            INSECT_EGGS.put(kind, ITEMS.register(kind.id() + "_spawn_egg", () -> new ForgeSpawnEggItem(type, 0x403527, 0xe8b635, new Item.Properties())));
        }
    }
    public static final RegistryObject<Item> STINGER = ITEMS.register("stinger", () -> new Item(new Item.Properties()));
    /**
     * The list is built only when the tab is filled: ExtraContent and CreatureContent add their
     * entries first, then the items here follow in the order written, and each map contributes its
     * entries in enum order.
     */
    public static final RegistryObject<CreativeModeTab> TAB = TABS.register("main", () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup.spiderqueenrevival")).m_257737_(() -> new ItemStack(WEB_NORMAL.get())).m_257501_((parameters, output) -> { ExtraContent.creative(output); CreatureContent.creative(output); output.m_246326_(ANT_HILL_ITEM.get()); output.m_246326_(BEE_HIVE_ITEM.get()); output.m_246326_(SPIDER_ROD_ITEM.get()); INSECT_EGGS.values().forEach(egg -> output.m_246326_(egg.get())); output.m_246326_(STINGER.get()); output.m_246326_(WEB_NORMAL.get()); output.m_246326_(WEB_POISON.get()); output.m_246326_(NECTAR.get()); output.m_246326_(RARE_FRUIT.get()); output.m_246326_(SPIDER_EGG_ITEM.get()); TYPED_EGGS.values().forEach(item -> output.m_246326_(item.get())); COCOON_ITEMS.values().forEach(item -> output.m_246326_(item.get())); output.m_246326_(JACK_BLOCK_ITEM.get()); output.m_246326_(BUG_LIGHT_ITEM.get()); output.m_246326_(ENEMY_QUEEN_EGG.get()); output.m_246326_(FARMER_EGG.get()); output.m_246326_(SPIDER_JUICE.get()); output.m_246326_(ROYAL_BLOOD.get()); output.m_246326_(WEB_BLOCK_ITEM.get()); output.m_246326_(POISON_WEB_BLOCK_ITEM.get()); }).m_257652_());
    public static final RegistryObject<EntityType<LegacyProjectile>> LEGACY_PROJECTILE = ENTITIES.register("legacy_projectile", () -> EntityType.Builder.m_20704_(LegacyProjectile::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20702_(8).m_20712_("spiderqueenrevival:legacy_projectile"));
    /**
     * The class is never instantiated; it only holds static registrations.
     */
    private ModContent() {}
}
