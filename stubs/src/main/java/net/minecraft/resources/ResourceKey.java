// Plain stand-in for the real net.minecraft.resources.ResourceKey.
package net.minecraft.resources;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;

public class ResourceKey<T> {
    /**
     * Keys stay interned for the life of the JVM; the game's table holds them weakly.
     */
    private static final Map<String, ResourceKey<?>> INTERNED = new ConcurrentHashMap<>();
    private final ResourceLocation registryName, location;

    private ResourceKey(ResourceLocation registryName, ResourceLocation location) { this.registryName = registryName; this.location = location; }
    @SuppressWarnings("unchecked")
    private static <T> ResourceKey<T> intern(ResourceLocation registryName, ResourceLocation location) {
        return (ResourceKey<T>) INTERNED.computeIfAbsent(registryName + " / " + location, k -> new ResourceKey<>(registryName, location));
    }
    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { return intern(registry.location, location); }
    public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation location) { return intern(new ResourceLocation("root"), location); }
    public ResourceLocation m_135782_() { return location; } // location
    @Override public String toString() { return "ResourceKey[" + registryName + " / " + location + "]"; }
}
