// Plain stand-in for the real net.minecraftforge.registries.IForgeRegistry.
package net.minecraftforge.registries;

import java.util.Collection;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    ResourceLocation getRegistryName();
    void register(ResourceLocation key, V value);
    void register(String key, V value); // a key without namespace is in "minecraft"
    ResourceLocation getKey(V value);   // null when not registered
    V getValue(ResourceLocation key);   // null when not registered
    boolean containsKey(ResourceLocation key);
    Collection<V> getValues();          // in registration order
}
