// Plain stand-in for the real net.minecraft.client.color.item.ItemColor.
package net.minecraft.client.color.item;

import net.minecraft.world.item.ItemStack;

// The tint (0xRRGGBB) of a stack's texture layer.
@FunctionalInterface
public interface ItemColor {
    int getColor(ItemStack stack, int layer);
}
