// Plain stand-in for the real net.minecraft.world.level.storage.loot.LootTable.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.TagParser;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.registries.ForgeRegistries;

// A loot table read from its JSON: pools of weighted item entries with rolls, counts and chances.
public class LootTable {
    public static final LootTable EMPTY = new LootTable(new JsonObject());
    private final JsonArray pools;

    public LootTable(JsonObject json) { this.pools = json.has("pools") ? json.getAsJsonArray("pools") : new JsonArray(); }

    /**
     * A seed of 0 gives a fixed-seeded random here, while the real table then uses the level's
     * random.
     */
    public List<ItemStack> m_287214_(LootParams params, long seed) { return getRandomItems(params, RandomSource.m_216335_(seed)); } // getRandomItems

    public List<ItemStack> getRandomItems(LootParams params, RandomSource random) {
        List<ItemStack> out = new ArrayList<>();
        for (JsonElement p : pools) {
            JsonObject pool = p.getAsJsonObject();
            if (!conditions(pool, params, random)) continue;
            // bonus_rolls and luck are ignored here.
            for (int rolls = number(pool.get("rolls"), random); rolls > 0; rolls--) {
                List<JsonObject> entries = new ArrayList<>();
                int total = 0;
                for (JsonElement e : pool.getAsJsonArray("entries")) {
                    if (!conditions(e.getAsJsonObject(), params, random)) continue;
                    entries.add(e.getAsJsonObject());
                    total += weight(e.getAsJsonObject());
                }
                if (total <= 0) continue;
                int pick = random.m_188503_(total);
                for (JsonObject entry : entries) {
                    if ((pick -= weight(entry)) >= 0) continue;
                    ItemStack stack = entry(entry, params, random);
                    // Counts above the max stack size stay in one stack, while the real table
                    // splits them.
                    if (stack != null && stack.m_41613_() > 0) out.add(stack);
                    break;
                }
            }
        }
        return out;
    }

    private static int weight(JsonObject entry) { return entry.has("weight") ? entry.get("weight").getAsInt() : 1; }

    private static ItemStack entry(JsonObject entry, LootParams params, RandomSource random) {
        String type = entry.get("type").getAsString().replace("minecraft:", "");
        if (type.equals("empty")) return null;
        // Tag, loot_table, alternatives, group and sequence are real entry types that throw here.
        if (!type.equals("item")) throw new IllegalArgumentException("Unsupported loot entry type " + type);
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.get("name").getAsString()));
        if (item == null) throw new IllegalArgumentException("Unknown loot item " + entry.get("name"));
        int count = 1;
        if (entry.has("functions")) for (JsonElement f : entry.getAsJsonArray("functions")) {
            JsonObject function = f.getAsJsonObject();
            String name = function.get("function").getAsString().replace("minecraft:", "");
            if (!name.equals("set_count")) throw new IllegalArgumentException("Unsupported loot function " + name);
            if (conditions(function, params, random)) count = number(function.get("count"), random);
        }
        return new ItemStack(item, count);
    }

    // Every condition must hold: random_chance, inverted, block_state_property, and entity_properties on this entity,
    // whose predicate may name the "nbt" (SNBT) its saved data must hold.
    private static boolean conditions(JsonObject owner, LootParams params, RandomSource random) {
        if (owner.has("conditions")) for (JsonElement c : owner.getAsJsonArray("conditions")) if (!condition(c.getAsJsonObject(), params, random)) return false;
        return true;
    }

    private static boolean condition(JsonObject condition, LootParams params, RandomSource random) {
        String name = condition.get("condition").getAsString().replace("minecraft:", "");
        switch (name) {
            case "random_chance": return random.m_188501_() < condition.get("chance").getAsFloat();
            case "inverted": return !condition(condition.getAsJsonObject("term"), params, random);
            case "entity_properties": {
                if (!condition.get("entity").getAsString().equals("this")) throw new IllegalArgumentException("Unsupported loot entity " + condition.get("entity"));
                JsonObject predicate = condition.getAsJsonObject("predicate");
                for (String key : predicate.keySet()) if (!key.equals("nbt")) throw new IllegalArgumentException("Unsupported entity predicate " + key);
                Entity entity = params.getParameter(LootContextParams.f_81455_);
                // No SelectedItem is added for players before matching, unlike the real nbt
                // predicate.
                return entity != null && (!predicate.has("nbt") || NbtUtils.compareNbt(TagParser.parseTag(predicate.get("nbt").getAsString()), entity.m_20240_(new CompoundTag()), true));
            }
            case "block_state_property": { // the broken block is "block" and its properties have the given values
                BlockState state = params.getParameter(LootContextParams.BLOCK_STATE);
                if (state == null || !new ResourceLocation(condition.get("block").getAsString()).equals(ForgeRegistries.BLOCKS.getKey(state.m_60734_()))) return false;
                // Only exact values match, while the real matcher also takes min/max ranges.
                if (condition.has("properties")) for (Map.Entry<String, JsonElement> p : condition.getAsJsonObject("properties").entrySet()) if (!p.getValue().getAsString().equals(state.valueName(p.getKey()))) return false;
                return true;
            }
            default: throw new IllegalArgumentException("Unsupported loot condition " + name);
        }
    }

    // A constant, a binomial {"n", "p"}, or a uniform range {"min", "max"} with both ends included.
    private static int number(JsonElement n, RandomSource random) {
        // A constant is truncated, so 2.7 gives 2, while the real provider rounds it to 3.
        if (n.isJsonPrimitive()) return (int) n.getAsFloat();
        JsonObject range = n.getAsJsonObject();
        if (range.has("value")) return (int) range.get("value").getAsFloat();
        if (range.has("n")) {
            int hits = 0;
            for (int i = number(range.get("n"), random); i > 0; i--) if (random.m_188501_() < range.get("p").getAsFloat()) hits++;
            return hits;
        }
        int min = Math.round(range.get("min").getAsFloat()), max = Math.round(range.get("max").getAsFloat());
        return max <= min ? min : min + random.m_188503_(max - min + 1);
    }
}
