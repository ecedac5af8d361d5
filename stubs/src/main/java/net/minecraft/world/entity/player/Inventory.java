// Plain stand-in for the real net.minecraft.world.entity.player.Inventory.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

// A player's 36 main slots (the first 9 are the hotbar), 4 armour slots and the offhand slot.
public class Inventory implements Container {
    public final List<ItemStack> f_35974_ = empty(36); // items
    public final List<ItemStack> armor = empty(4);
    public final List<ItemStack> offhand = empty(1);
    public int selected;
    public final Player player;

    public Inventory(Player player) { this.player = player; }

    private static List<ItemStack> empty(int size) { ItemStack[] a = new ItemStack[size]; Arrays.fill(a, ItemStack.f_41583_); return Arrays.asList(a); }

    public ItemStack getSelected() { return selected >= 0 && selected < 9 ? f_35974_.get(selected) : ItemStack.f_41583_; }

    // Tops up stacks of the same item first, then fills empty main slots; the stack shrinks by
    // what went in. True when all of it went in.
    public boolean add(ItemStack stack) {
        if (stack.m_41619_()) return false;
        // Minecraft tops up the selected slot and offhand first; this stub scans the main slots in
        // order.
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
                ItemStack slot = f_35974_.get(i);
                if (pass == 0 && !slot.m_41619_() && ItemStack.m_150942_(slot, stack) && slot.m_41753_()) {
                    int move = Math.min(stack.m_41613_(), Math.min(slot.m_41741_(), m_6893_()) - slot.m_41613_());
                    if (move > 0) { slot.m_41769_(move); stack.m_41774_(move); }
                } else if (pass == 1 && slot.m_41619_()) {
                    int move = Math.min(stack.m_41613_(), stack.m_41741_());
                    f_35974_.set(i, stack.m_41620_(move));
                }
            }
        }
        return stack.m_41619_();
    }

    // Slots 0-35 are the main inventory, 36-39 armour, 40 the offhand.
    private List<ItemStack> part(int slot) { return slot < 36 ? f_35974_ : slot < 40 ? armor : offhand; }
    private int index(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40; }
    @Override public int m_6643_() { return 41; }
    @Override public ItemStack m_8020_(int slot) { return slot >= 0 && slot < 41 ? part(slot).get(index(slot)) : ItemStack.f_41583_; }
    @Override public ItemStack m_8016_(int slot) { ItemStack stack = m_8020_(slot); if (slot >= 0 && slot < 41) part(slot).set(index(slot), ItemStack.f_41583_); return stack; }
    @Override public void m_6836_(int slot, ItemStack stack) { if (slot >= 0 && slot < 41) part(slot).set(index(slot), stack); }
    @Override public boolean m_6542_(Player player) { return !this.player.m_213877_() && player.m_20280_(this.player) <= 64.0; }
    @Override public void m_6211_() { for (int i = 0; i < 41; i++) m_6836_(i, ItemStack.f_41583_); }

    public ListTag save(ListTag list) {
        for (int i = 0; i < 41; i++) {
            ItemStack stack = m_8020_(i);
            if (stack.m_41619_()) continue;
            CompoundTag tag = stack.m_41739_(new CompoundTag());
            // Slots are saved here as ints from 0 to 40; Minecraft saves a byte, with armour at
            // 100-103 and the offhand at 150.
            tag.m_128405_("Slot", i);
            list.add(tag);
        }
        return list;
    }
    public void load(ListTag list) {
        m_6211_();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag tag = list.m_128728_(i);
            m_6836_(tag.m_128451_("Slot"), ItemStack.m_41712_(tag));
        }
    }
}
