// Plain stand-in for the real net.minecraft.world.inventory.CraftingContainer.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

public interface CraftingContainer extends Container {
    int m_39347_(); // getWidth
    int m_39346_(); // getHeight
}
