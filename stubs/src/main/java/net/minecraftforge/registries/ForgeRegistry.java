// Plain stand-in for the real net.minecraftforge.registries.ForgeRegistry.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    public ForgeRegistry(ResourceLocation name) { this.name = name; }

    @Override public ResourceLocation getRegistryName() { return name; }

    @Override public void register(ResourceLocation key, V value) {
        if (values.containsKey(key) || keys.containsKey(value))
            throw new IllegalStateException("Duplicate registration of " + key + " in " + name);
        values.put(key, value);
        keys.put(value, key);
    }

    @Override public void register(String key, V value) {
        int colon = key.indexOf(':');
        // A key without a colon goes into the minecraft namespace here, while Forge prefixes it
        // with the namespace of the mod currently loading.
        register(colon < 0 ? new ResourceLocation("minecraft", key) : new ResourceLocation(key.substring(0, colon), key.substring(colon + 1)), value);
    }

    @Override public ResourceLocation getKey(V value) { return keys.get(value); }
    @Override public V getValue(ResourceLocation key) { return values.get(key); }
    @Override public boolean containsKey(ResourceLocation key) { return values.containsKey(key); }
    @Override public Collection<V> getValues() { return Collections.unmodifiableCollection(values.values()); }
    @Override public String toString() { return "Registry[" + name + "]"; }
}
