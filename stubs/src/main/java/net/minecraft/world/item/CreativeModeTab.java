// Plain stand-in for the real net.minecraft.world.item.CreativeModeTab.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

// No creative screen is shown here, so a tab keeps none of what it is built with.
public class CreativeModeTab {
    public static Builder builder() { return new Builder(); }

    public static class Builder {
        public Builder m_257941_(Component title) { return this; } // title
        public Builder m_257737_(Supplier<ItemStack> icon) { return this; } // icon
        public Builder m_257501_(DisplayItemsGenerator generator) { return this; } // displayItems
        public CreativeModeTab m_257652_() { return new CreativeModeTab(); } // build
    }

    public static class ItemDisplayParameters {}

    @FunctionalInterface public interface DisplayItemsGenerator { void m_257865_(ItemDisplayParameters parameters, Output output); } // accept

    @FunctionalInterface public interface Output {
        void accept(ItemStack stack);
        default void m_246326_(ItemLike item) { accept(new ItemStack(item)); } // accept(ItemLike)
    }
}
