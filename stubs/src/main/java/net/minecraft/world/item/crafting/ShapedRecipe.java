// Plain stand-in for the real net.minecraft.world.item.crafting.ShapedRecipe.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

// A width x height pattern (row-major ingredients) that matches anywhere in the grid, also
// mirrored left to right; every grid cell outside it must be empty.
public class ShapedRecipe implements CraftingRecipe {
    private final ResourceLocation id;
    private final int width, height;
    private final List<Ingredient> ingredients;
    private final ItemStack result;

    public ShapedRecipe(ResourceLocation id, int width, int height, List<Ingredient> ingredients, ItemStack result) {
        this.id = id; this.width = width; this.height = height; this.ingredients = ingredients; this.result = result;
    }

    @Override public ResourceLocation m_6423_() { return id; }
    @Override public List<Ingredient> m_7527_() { return ingredients; }
    @Override public ItemStack m_8043_(RegistryAccess registries) { return result; }
    @Override public boolean m_5818_(CraftingContainer grid, Level level) {
        // Blank edge rows and columns in the given pattern are matched as empty cells, so they
        // still need grid room; the real loader trims them first.
        for (int dx = 0; dx <= grid.m_39347_() - width; dx++)
            for (int dy = 0; dy <= grid.m_39346_() - height; dy++)
                if (matches(grid, dx, dy, false) || matches(grid, dx, dy, true)) return true;
        return false;
    }

    private boolean matches(CraftingContainer grid, int dx, int dy, boolean mirrored) {
        for (int x = 0; x < grid.m_39347_(); x++) {
            for (int y = 0; y < grid.m_39346_(); y++) {
                int px = x - dx, py = y - dy;
                Ingredient wanted = Ingredient.f_43901_;
                if (px >= 0 && py >= 0 && px < width && py < height) wanted = ingredients.get((mirrored ? width - 1 - px : px) + py * width);
                if (!wanted.test(grid.m_8020_(x + y * grid.m_39347_()))) return false;
            }
        }
        return true;
    }
}
