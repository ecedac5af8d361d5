// Plain stand-in for the real net.minecraft.tags.ItemTags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemTags {
    public static final TagKey<Item> f_13149_ = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("flowers")); // FLOWERS
}
