// Plain stand-in for the real net.minecraft.world.inventory.TransientCraftingContainer.
package net.minecraft.world.inventory;

import java.util.Arrays;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

// A width x height grid, slot = x + y * width.
public class TransientCraftingContainer implements CraftingContainer {
    private final ItemStack[] items;
    private final AbstractContainerMenu menu;
    private final int width, height;

    public TransientCraftingContainer(AbstractContainerMenu menu, int width, int height) {
        this.menu = menu; this.width = width; this.height = height;
        items = new ItemStack[width * height];
        Arrays.fill(items, ItemStack.f_41583_);
    }

    @Override public int m_39347_() { return width; }
    @Override public int m_39346_() { return height; }
    @Override public int m_6643_() { return items.length; }
    @Override public ItemStack m_8020_(int slot) { return slot >= 0 && slot < items.length ? items[slot] : ItemStack.f_41583_; }
    @Override public ItemStack m_8016_(int slot) { ItemStack stack = m_8020_(slot); items[slot] = ItemStack.f_41583_; return stack; }
    /**
     * Sets the slot without telling the menu, while the real container calls the menu's
     * slotsChanged after each change.
     */
    @Override public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }
    @Override public boolean m_6542_(Player player) { return menu.m_6875_(player); }
    @Override public void m_6211_() { Arrays.fill(items, ItemStack.f_41583_); }
}
