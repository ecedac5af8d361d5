// Plain stand-in for the real net.minecraft.world.item.crafting.ShapelessRecipe.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

// Matches when the grid's non-empty stacks pair off one to one with the ingredients, in any
// place and order.
public class ShapelessRecipe implements CraftingRecipe {
    private final ResourceLocation id;
    private final ItemStack result;
    private final List<Ingredient> ingredients;

    public ShapelessRecipe(ResourceLocation id, ItemStack result, List<Ingredient> ingredients) { this.id = id; this.result = result; this.ingredients = ingredients; }

    @Override public ResourceLocation m_6423_() { return id; }
    @Override public List<Ingredient> m_7527_() { return ingredients; }
    @Override public ItemStack m_8043_(RegistryAccess registries) { return result; }
    @Override public boolean m_5818_(CraftingContainer grid, Level level) {
        List<ItemStack> stacks = new ArrayList<>();
        for (int i = 0; i < grid.m_6643_(); i++) if (!grid.m_8020_(i).m_41619_()) stacks.add(grid.m_8020_(i));
        // An empty ingredient in the list never pairs with a stack, so such a recipe never
        // matches; the real loader drops empty ingredients.
        return stacks.size() == ingredients.size() && assign(stacks, 0, new boolean[ingredients.size()]);
    }

    private boolean assign(List<ItemStack> stacks, int next, boolean[] used) {
        if (next == stacks.size()) return true;
        for (int i = 0; i < ingredients.size(); i++) {
            if (used[i] || !ingredients.get(i).test(stacks.get(next))) continue;
            used[i] = true;
            if (assign(stacks, next + 1, used)) return true;
            used[i] = false;
        }
        return false;
    }
}
