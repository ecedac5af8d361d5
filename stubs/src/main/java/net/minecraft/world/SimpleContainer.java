// Plain stand-in for the real net.minecraft.world.SimpleContainer.
package net.minecraft.world;

import java.util.Arrays;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final ItemStack[] items;

    public SimpleContainer(int size) { items = new ItemStack[size]; Arrays.fill(items, ItemStack.f_41583_); }

    @Override public int m_6643_() { return items.length; }
    @Override public ItemStack m_8020_(int slot) { return slot >= 0 && slot < items.length ? items[slot] : ItemStack.f_41583_; }
    @Override public ItemStack m_8016_(int slot) { ItemStack stack = m_8020_(slot); items[slot] = ItemStack.f_41583_; return stack; }
    /**
     * Stores the stack as given; the game's version also cuts its count to the stack limit and
     * calls setChanged.
     */
    @Override public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }
    @Override public boolean m_6542_(Player player) { return true; }
    @Override public void m_6211_() { Arrays.fill(items, ItemStack.f_41583_); }

    public ItemStack m_19173_(ItemStack stack) { // addItem: tops up equal stacks, then fills empty slots; returns what did not fit
        ItemStack rest = stack.m_41777_();
        for (int i = 0; i < items.length && !rest.m_41619_(); i++) {
            if (items[i].m_41619_() || !ItemStack.m_150942_(items[i], rest)) continue;
            int moved = Math.min(rest.m_41613_(), limit(rest) - items[i].m_41613_());
            if (moved > 0) { items[i].m_41769_(moved); rest.m_41774_(moved); }
        }
        for (int i = 0; i < items.length && !rest.m_41619_(); i++) if (items[i].m_41619_()) items[i] = rest.m_41620_(limit(rest));
        return rest.m_41619_() ? ItemStack.f_41583_ : rest;
    }
    private int limit(ItemStack stack) { return Math.min(m_6893_(), stack.m_41741_()); }

    public ListTag m_7927_() { // createTag: the non-empty stacks in slot order
        ListTag list = new ListTag();
        for (ItemStack stack : items) if (!stack.m_41619_()) list.add(stack.m_41739_(new CompoundTag()));
        return list;
    }
    public void m_7797_(ListTag list) { for (int i = 0; i < list.size(); i++) { ItemStack stack = ItemStack.m_41712_(list.m_128728_(i)); if (!stack.m_41619_()) m_19173_(stack); } } // fromTag
}
