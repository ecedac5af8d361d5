// Plain stand-in for the real net.minecraft.core.MappedRegistry.
package net.minecraft.core;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceKey;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceKey<T>, Holder.Reference<T>> holders = new LinkedHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
    /**
     * Takes no lifecycle, unlike Minecraft's register, and with no freezing here a later register
     * still succeeds.
     */
    public Holder.Reference<T> register(ResourceKey<T> id, T value) { Holder.Reference<T> h = new Holder.Reference<>(id, value); holders.put(id, h); return h; }
    @Override public ResourceKey<? extends Registry<T>> key() { return key; }
    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> id) { return Optional.ofNullable(holders.get(id)); }
    public Collection<Holder.Reference<T>> holders() { return holders.values(); }
    @Override public Holder.Reference<T> m_246971_(ResourceKey<T> id) {
        Holder.Reference<T> h = holders.get(id);
        if (h == null) throw new IllegalStateException("Missing key in " + key + ": " + id);
        return h;
    }
}
