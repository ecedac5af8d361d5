// Plain stand-in for the real net.minecraft.world.item.crafting.RecipeManager.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

// Holds the recipes read from data/<namespace>/recipes/*.json: minecraft:crafting_shaped and
// minecraft:crafting_shapeless. Other types are not crafted here and are skipped.
public class RecipeManager {
    private final Map<ResourceLocation, Recipe<?>> byName = new LinkedHashMap<>();

    public Optional<? extends Recipe<?>> m_44043_(ResourceLocation id) { return Optional.ofNullable(byName.get(id)); } // byKey
    public Collection<Recipe<?>> m_44051_() { return byName.values(); } // getRecipes

    public void load(Map<ResourceLocation, JsonElement> jsons) { // replaces every recipe
        byName.clear();
        // A parse error throws out of load here; the real manager logs and skips that recipe.
        jsons.forEach((id, json) -> {
            Recipe<?> recipe = fromJson(id, json.getAsJsonObject());
            if (recipe != null) byName.put(id, recipe);
        });
    }

    public static Recipe<?> fromJson(ResourceLocation id, JsonObject json) {
        String type = json.get("type").getAsString();
        // Missing result gives null here; the real serializers throw.
        ItemStack result = json.has("result") && json.get("result").isJsonObject() ? result(json.getAsJsonObject("result")) : null;
        switch (type) {
            case "minecraft:crafting_shaped" -> {
                List<String> pattern = new ArrayList<>();
                json.getAsJsonArray("pattern").forEach(row -> pattern.add(row.getAsString()));
                JsonObject key = json.getAsJsonObject("key");
                int width = pattern.stream().mapToInt(String::length).max().orElse(0);
                List<Ingredient> ingredients = new ArrayList<>();
                for (String row : pattern) {
                    for (int x = 0; x < width; x++) {
                        // Pads short rows and keeps empty edges; the real recipe rejects uneven
                        // rows and trims empty edges.
                        String symbol = x < row.length() ? row.substring(x, x + 1) : " ";
                        if (symbol.equals(" ")) ingredients.add(Ingredient.f_43901_);
                        else if (key.has(symbol)) ingredients.add(Ingredient.fromJson(key.get(symbol)));
                        else throw new JsonParseException("Pattern symbol '" + symbol + "' has no key in " + id);
                    }
                }
                return new ShapedRecipe(id, width, pattern.size(), ingredients, result);
            }
            case "minecraft:crafting_shapeless" -> {
                List<Ingredient> ingredients = new ArrayList<>();
                // No size check here; the real serializer throws on an empty or oversized list.
                json.getAsJsonArray("ingredients").forEach(element -> ingredients.add(Ingredient.fromJson(element)));
                return new ShapelessRecipe(id, result, ingredients);
            }
            default -> { return null; }
        }
    }

    private static ItemStack result(JsonObject json) {
        ItemStack stack = new ItemStack(Ingredient.item(json.get("item").getAsString()), json.has("count") ? json.get("count").getAsInt() : 1);
        if (json.has("nbt")) stack.m_41784_().m_128391_(Ingredient.nbt(json.getAsJsonObject("nbt")));
        return stack;
    }
}
