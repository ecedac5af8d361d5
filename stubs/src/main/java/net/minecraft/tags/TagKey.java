// Plain stand-in for the real net.minecraft.tags.TagKey.
package net.minecraft.tags;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

// The values in each tag are kept here: whoever loads a tag binds its values, and every is(tag) check asks contains.
public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    private static final Map<TagKey<?>, Set<Object>> CONTENTS = new ConcurrentHashMap<>();

    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { return new TagKey<>(registry, location); } // create
    public boolean contains(T value) { return CONTENTS.getOrDefault(this, Set.of()).contains(value); }
    public void bind(Collection<? extends T> values) { CONTENTS.put(this, Set.copyOf(values)); }
    @Override public String toString() { return "TagKey[" + registry.m_135782_() + " / " + location + "]"; }
}
