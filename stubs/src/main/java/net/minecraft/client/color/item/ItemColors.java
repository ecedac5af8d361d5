// Plain stand-in for the real net.minecraft.client.color.item.ItemColors.
package net.minecraft.client.color.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

// The colour handler of each item; an item without one is untinted (-1). The client's set is filled at mod loading.
public class ItemColors {
    private static final ItemColors CLIENT = new ItemColors();
    private final Map<Item, ItemColor> colors = new HashMap<>();

    public static ItemColors client() { return CLIENT; }
    public void register(ItemColor color, ItemLike... items) { for (ItemLike item : items) colors.put(item.m_5456_(), color); }
    public int getColor(ItemStack stack, int layer) { ItemColor color = colors.get(stack.m_41720_()); return color == null ? -1 : color.getColor(stack, layer); }
}
