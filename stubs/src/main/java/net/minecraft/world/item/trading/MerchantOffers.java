// Plain stand-in for the real net.minecraft.world.item.trading.MerchantOffers.
package net.minecraft.world.item.trading;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

// A trader's offers, kept as their saved form ("Recipes").
public class MerchantOffers {
    private final ListTag recipes;

    public MerchantOffers() { recipes = new ListTag(); }
    public MerchantOffers(CompoundTag tag) { recipes = tag.m_128437_("Recipes", 10).m_6426_(); }

    public CompoundTag m_45388_() { CompoundTag tag = new CompoundTag(); tag.m_128365_("Recipes", recipes.m_6426_()); return tag; } // createTag
}
