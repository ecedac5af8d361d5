// Plain stand-in for the real net.minecraft.world.item.Items.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraftforge.registries.ForgeRegistries;

// Only the vanilla items the mod names, plus air (the item of an empty stack); each is registered
// as minecraft:<id>.
public class Items {
    /**
     * Every food here gives 4 nutrition, while real bread and honey bottle give more and real
     * rotten flesh also brings hunger.
     */
    private static final FoodProperties FOOD = new FoodProperties.Builder().m_38760_(4).m_38758_(0.3F).m_38767_(); // one plain food for all
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    /**
     * Stone, dirt, torch, the seeds and the other block items are plain Items here, so using them
     * places nothing.
     */
    public static final Item f_41905_ = register("stone", new Item(new Item.Properties()));
    public static final Item f_42329_ = register("dirt", new Item(new Item.Properties()));
    public static final Item f_41904_ = register("glass", new Item(new Item.Properties()));
    public static final Item f_41939_ = register("dandelion", new Item(new Item.Properties()));
    public static final Item f_41940_ = register("poppy", new Item(new Item.Properties()));
    public static final Item f_41955_ = register("warped_fungus", new Item(new Item.Properties()));
    public static final Item f_42000_ = register("torch", new Item(new Item.Properties()));
    public static final Item f_42047_ = register("pumpkin", new Item(new Item.Properties()));
    public static final Item f_42577_ = register("pumpkin_seeds", new Item(new Item.Properties()));
    public static final Item f_42404_ = register("wheat_seeds", new Item(new Item.Properties()));
    public static final Item f_42410_ = register("apple", new Item(new Item.Properties().m_41489_(FOOD)));
    public static final Item f_42406_ = register("bread", new Item(new Item.Properties().m_41489_(FOOD)));
    public static final Item f_41837_ = register("rotten_flesh", new Item(new Item.Properties().m_41489_(FOOD)));
    public static final Item f_42787_ = register("honey_bottle", new Item(new Item.Properties().m_41487_(16).m_41489_(FOOD)));
    public static final Item f_42784_ = register("honeycomb", new Item(new Item.Properties()));
    public static final Item f_42411_ = register("bow", new Item(tool()));
    public static final Item f_42412_ = register("arrow", new Item(new Item.Properties()));
    public static final Item f_42420_ = register("wooden_sword", new Item(tool()));
    public static final Item f_42425_ = register("stone_sword", new Item(tool()));
    public static final Item f_42383_ = register("iron_sword", new Item(tool()));
    public static final Item f_42385_ = register("iron_pickaxe", new Item(tool()));
    public static final Item f_42502_ = register("iron_hoe", new Item(tool()));
    public static final Item f_42574_ = register("shears", new ShearsItem(tool()));
    public static final Item f_42398_ = register("stick", new Item(new Item.Properties()));
    public static final Item f_42401_ = register("string", new Item(new Item.Properties()));
    public static final Item f_42403_ = register("gunpowder", new Item(new Item.Properties()));
    public static final Item f_42500_ = register("bone", new Item(new Item.Properties()));
    public static final Item f_42413_ = register("coal", new Item(new Item.Properties()));
    public static final Item f_42415_ = register("diamond", new Item(new Item.Properties()));
    public static final Item f_42416_ = register("iron_ingot", new Item(new Item.Properties()));
    public static final Item f_42587_ = register("gold_nugget", new Item(new Item.Properties()));
    public static final Item f_42452_ = register("snowball", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_42613_ = register("fire_charge", new Item(new Item.Properties()));
    public static final Item f_42589_ = register("potion", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42590_ = register("glass_bottle", new Item(new Item.Properties()));
    /**
     * Spider eye is not edible here, unlike the real one.
     */
    public static final Item f_42591_ = register("spider_eye", new Item(new Item.Properties()));
    public static final Item f_42592_ = register("fermented_spider_eye", new Item(new Item.Properties()));
    public static final Item f_42615_ = register("written_book", new Item(new Item.Properties().m_41487_(16)));
    static { register("book", new Item(new Item.Properties())); } // named only by recipe data

    /**
     * All tools share 250 durability, while the real bow, wooden sword, stone sword and shears
     * each differ.
     */
    private static Item.Properties tool() { return new Item.Properties().m_41503_(250); }
    private static Item register(String id, Item item) { ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", id), item); return item; }
}
