// Plain stand-in for the real net.minecraft.world.item.crafting.Recipe.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Omits the real interface's type, serializer and remaining-items methods.
 */
public interface Recipe<C extends Container> {
    boolean m_5818_(C container, Level level); // matches
    ItemStack m_5874_(C container, RegistryAccess registries); // assemble
    ItemStack m_8043_(RegistryAccess registries); // getResultItem
    List<Ingredient> m_7527_(); // getIngredients
    ResourceLocation m_6423_(); // getId
}
