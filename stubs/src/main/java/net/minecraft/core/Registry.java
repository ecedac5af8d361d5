// Plain stand-in for the real net.minecraft.core.Registry.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Registry<T> {
    ResourceKey<? extends Registry<T>> key();
    Holder.Reference<T> m_246971_(ResourceKey<T> key); // getHolderOrThrow
}
