// Plain stand-in for the real net.minecraft.world.item.crafting.Ingredient.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

// Accepts a stack that fits any of its values: an item (with, for Forge's nbt and partial_nbt
// types, a tag the stack's tag must equal or contain) or an item tag. With no value it accepts
// only the empty stack.
public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(List.of()); // EMPTY
    private final List<Value> values;

    private record Value(Item item, TagKey<Item> tag, CompoundTag nbt, boolean partial) {
        boolean test(ItemStack stack) {
            if (item != null ? !stack.m_150930_(item) : !stack.m_204117_(tag)) return false;
            return NbtUtils.compareNbt(nbt, stack.m_41783_(), partial);
        }
    }

    private Ingredient(List<Value> values) { this.values = values; }

    public static Ingredient m_204132_(TagKey<Item> tag) { return new Ingredient(List.of(new Value(null, tag, null, false))); } // of(tag)

    public boolean m_43947_() { return values.isEmpty(); } // isEmpty
    @Override public boolean test(ItemStack stack) { return stack != null && (values.isEmpty() ? stack.m_41619_() : values.stream().anyMatch(v -> v.test(stack))); }
    public ItemStack[] m_43908_() { // getItems
        List<ItemStack> items = new ArrayList<>();
        for (Value value : values) {
            if (value.item != null) { ItemStack stack = new ItemStack(value.item); if (value.nbt != null) stack.m_41784_().m_128391_(value.nbt); items.add(stack); }
            else for (Item item : ForgeRegistries.ITEMS.getValues()) if (value.test(new ItemStack(item))) items.add(new ItemStack(item));
        }
        return items.toArray(ItemStack[]::new);
    }

    public static Ingredient fromJson(JsonElement json) {
        List<Value> values = new ArrayList<>();
        for (JsonElement element : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
            JsonObject object = element.getAsJsonObject();
            // Any type string is accepted here, and every one but forge:partial_nbt compares nbt
            // exactly; Forge throws on an unknown ingredient type.
            String type = object.has("type") ? object.get("type").getAsString() : "minecraft:item";
            // An nbt key is read even on an untyped entry, which vanilla ignores, and it must be
            // an object here, while Forge also takes an SNBT string.
            CompoundTag nbt = object.has("nbt") ? nbt(object.getAsJsonObject("nbt")) : null;
            // A tag wins when both tag and item are given; vanilla throws on that pair.
            if (object.has("tag")) { values.add(new Value(null, TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(object.get("tag").getAsString())), null, false)); continue; }
            JsonArray items = object.has("items") ? object.getAsJsonArray("items") : null;
            for (JsonElement item : items != null ? items : List.of(object.get("item")))
                values.add(new Value(item(item.isJsonObject() ? item.getAsJsonObject().get("item").getAsString() : item.getAsString()), null, nbt, type.equals("forge:partial_nbt")));
        }
        if (values.isEmpty()) throw new JsonParseException("Ingredient with no value");
        return new Ingredient(values);
    }

    static Item item(String id) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == null) throw new JsonParseException("Unknown item '" + id + "'");
        return item;
    }

    static CompoundTag nbt(JsonObject json) {
        CompoundTag tag = new CompoundTag();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) tag.m_128365_(entry.getKey(), nbtValue(entry.getValue()));
        return tag;
    }

    private static Tag nbtValue(JsonElement json) { // objects, lists, strings, booleans (as bytes) and numbers (int when whole)
        if (json.isJsonObject()) return nbt(json.getAsJsonObject());
        if (json.isJsonArray()) { ListTag list = new ListTag(); json.getAsJsonArray().forEach(e -> list.add(nbtValue(e))); return list; }
        var value = json.getAsJsonPrimitive();
        if (value.isBoolean()) return new ByteTag((byte) (value.getAsBoolean() ? 1 : 0));
        if (value.isString()) return StringTag.m_129297_(value.getAsString());
        double number = value.getAsDouble();
        return number == Math.rint(number) ? new IntTag((int) number) : new DoubleTag(number);
    }
}
