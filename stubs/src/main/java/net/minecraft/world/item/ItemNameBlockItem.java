// Plain stand-in for the real net.minecraft.world.item.ItemNameBlockItem.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class ItemNameBlockItem extends BlockItem {
    public ItemNameBlockItem(Block block, Properties properties) { super(block, properties); }
    /**
     * This swaps the prefix on the block's key, whereas Minecraft builds the name from the item's
     * own registry name.
     */
    @Override public String m_5524_() { return super.m_5524_().replaceFirst("^block\\.", "item."); }
}
