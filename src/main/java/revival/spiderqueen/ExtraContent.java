/*
 * Declares additional items, blocks, block items, a world feature and an entity type as static
 * RegistryObject fields on ModContent's deferred registers. Each register call runs when the class
 * is initialized, which calling init() triggers. creative() then adds the finished items to a
 * creative tab output.
 */
package revival.spiderqueen;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraftforge.registries.RegistryObject;

// Extra items, blocks, the rescue outpost feature and the vine entity, registered through ModContent.

public final class ExtraContent {
    /**
     * All three rods share LegacyToolItem, and the integer argument is the only thing that tells
     * them apart.
     */
    public static final RegistryObject<Item> RECALL_ROD = ModContent.ITEMS.register("recall_rod", () -> new LegacyToolItem(0));
    public static final RegistryObject<Item> FREEZE_ROD = ModContent.ITEMS.register("freeze_rod", () -> new LegacyToolItem(1));
    public static final RegistryObject<Item> WEBSLINGER = ModContent.ITEMS.register("webslinger", () -> new LegacyToolItem(2));
    public static final RegistryObject<Item> HEART = ModContent.ITEMS.register("heart", () -> new OfferingItem("creeper"));
    public static final RegistryObject<Item> BRAIN = ModContent.ITEMS.register("brain", () -> new OfferingItem("zombie"));
    public static final RegistryObject<Item> SKULL = ModContent.ITEMS.register("skull", () -> new OfferingItem("skeleton"));

    /**
     * The boolean pairs match the registry names: the first is true for the poison webs and the
     * second is true for the side webs.
     */
    public static final RegistryObject<Block> WEB_SIDE = ModContent.BLOCKS.register("web_side", () -> new ThinWebBlock(false, true));
    public static final RegistryObject<Block> WEB_GROUND = ModContent.BLOCKS.register("web_ground", () -> new ThinWebBlock(false, false));
    public static final RegistryObject<Block> POISON_WEB_SIDE = ModContent.BLOCKS.register("poison_web_side", () -> new ThinWebBlock(true, true));
    public static final RegistryObject<Block> POISON_WEB_GROUND = ModContent.BLOCKS.register("poison_web_ground", () -> new ThinWebBlock(true, false));
    public static final RegistryObject<Block> WEB_BED = ModContent.BLOCKS.register("web_bed", WebBedBlock::new);
    public static final RegistryObject<Block> STINGER_BLOCK = ModContent.BLOCKS.register("stinger_block", StingerBlock::new);
    public static final RegistryObject<Block> MAND_CROP = ModContent.BLOCKS.register("mandragora_crop", MandragoraCrop::new);
    /**
     * The crop is looked up inside the supplier, so it is only resolved when items are built,
     * after the block has been registered.
     */
    public static final RegistryObject<Item> MAND_SEEDS = ModContent.ITEMS.register("mandragora_seeds", () -> new ItemNameBlockItem(MAND_CROP.get(), new Item.Properties()));
    public static final RegistryObject<Item> GUIDE = ModContent.ITEMS.register("queen_guide", GuideItem::new);
    /**
     * Block items keyed by the same registry names as their blocks.
     */
    public static final Map<String, RegistryObject<Item>> BLOCK_ITEMS = new LinkedHashMap<>();
    static {
        // Map.of does not define an iteration order, so the insertion order the LinkedHashMap
        // keeps, and the creative-tab order that follows from it, is whatever order Map.of
        // produces.
        for (Map.Entry<String, RegistryObject<Block>> entry: Map.of("web_side", WEB_SIDE, "web_ground", WEB_GROUND, "poison_web_side", POISON_WEB_SIDE, "poison_web_ground", POISON_WEB_GROUND, "web_bed", WEB_BED, "stinger_block", STINGER_BLOCK).entrySet()) BLOCK_ITEMS.put(entry.getKey(), ModContent.ITEMS.register(entry.getKey(), () -> new BlockItem(entry.getValue().get(), new Item.Properties())));
    }

    public static final RegistryObject<Feature<?>> RESCUE_OUTPOST =
            ModContent.FEATURES.register("rescue_outpost", RescueOutpostFeature::new);
    public static final RegistryObject<EntityType<VineAttack>> VINES =
            ModContent.ENTITIES.register("vines", () -> EntityType.Builder.<VineAttack>m_20704_(VineAttack::new, MobCategory.MISC).m_20699_(.4F, .1F).m_20702_(8).m_20717_(1).m_20712_("spiderqueenrevival:vines"));
    /**
     * Empty on purpose: calling it only forces the class to initialize so the static registrations
     * above run.
     */
    public static void init() {}
    public static void creative(CreativeModeTab.Output output) {
        // The listed items go first in a fixed order, followed by the block items from the map.
        for (RegistryObject<Item> item: List.of(RECALL_ROD, FREEZE_ROD, WEBSLINGER, HEART, BRAIN, SKULL, MAND_SEEDS, GUIDE)) output.m_246326_((ItemLike) item.get());
        BLOCK_ITEMS.values().forEach(item -> output.m_246326_((ItemLike) item.get()));
    }
}
