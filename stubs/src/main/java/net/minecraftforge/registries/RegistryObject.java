// Plain stand-in for the real net.minecraftforge.registries.RegistryObject.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

// A registry entry by name, present once its registry holds a value under that name.
public class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final IForgeRegistry<? super T> registry;

    RegistryObject(ResourceLocation id, IForgeRegistry<? super T> registry) { this.id = id; this.registry = registry; }

    public ResourceLocation getId() { return id; }
    public boolean isPresent() { return registry.containsKey(id); }

    @SuppressWarnings("unchecked")
    @Override public T get() {
        if (!isPresent()) throw new NullPointerException("Registry Object not present: " + id);
        return (T) registry.getValue(id);
    }

    @Override public String toString() { return "RegistryObject[" + id + "]"; }
}
