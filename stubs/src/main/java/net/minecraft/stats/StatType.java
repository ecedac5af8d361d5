// Plain stand-in for the real net.minecraft.stats.StatType.
package net.minecraft.stats;

import java.util.IdentityHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class StatType<T> {
    private final ResourceLocation id;
    private final Map<T, Stat<T>> stats = new IdentityHashMap<>();

    public StatType(ResourceLocation id) { this.id = id; }
    public ResourceLocation id() { return id; }
    public synchronized Stat<T> m_12902_(T value) { return stats.computeIfAbsent(value, v -> new Stat<>(this, v)); } // get
}
