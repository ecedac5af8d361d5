// Plain stand-in for the real net.minecraft.world.item.crafting.CraftingRecipe.
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;

/**
 * Assembly defaults to copying the result here.
 */
public interface CraftingRecipe extends Recipe<CraftingContainer> {
    @Override default ItemStack m_5874_(CraftingContainer container, RegistryAccess registries) { return m_8043_(registries).m_41777_(); }
}
