// Plain stand-in for the real net.minecraft.core.Holder.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T m_203334_(); // value
    boolean m_203656_(TagKey<T> tag); // is
    Optional<ResourceKey<T>> m_203543_(); // unwrapKey

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;

        public Reference(ResourceKey<T> key, T value) { this.key = key; this.value = value; }
        @Override public T m_203334_() { return value; }
        /**
         * Asks the tag whether it holds the value; Minecraft's Reference checks the tags bound to
         * it instead.
         */
        @Override public boolean m_203656_(TagKey<T> tag) { return tag.contains(value); }
        @Override public Optional<ResourceKey<T>> m_203543_() { return Optional.of(key); }
        @Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
