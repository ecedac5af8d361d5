// Plain stand-in for the real net.minecraft.core.RegistryAccess.
package net.minecraft.core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess {
    <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key); // registryOrThrow

    class ImmutableRegistryAccess implements RegistryAccess {
        private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

        public ImmutableRegistryAccess(List<? extends Registry<?>> registries) { for (Registry<?> r : registries) this.registries.put(r.key(), r); }
        @SuppressWarnings("unchecked")
        @Override public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
            Registry<?> r = registries.get(key);
            if (r == null) throw new IllegalStateException("Missing registry: " + key);
            return (Registry<E>) r;
        }
    }
}
