// Plain stand-in for the real net.minecraft.world.level.block.state.StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    /**
     * Properties keep the order they were added in, while the real class sorts them by name.
     */
    private final List<Property<?>> properties;
    private final List<S> states = new ArrayList<>();
    private final Map<Map<Property<?>, Comparable<?>>, S> byValues = new HashMap<>();

    private StateDefinition(O owner, List<Property<?>> properties, BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
        this.properties = List.copyOf(properties);
        List<Map<Property<?>, Comparable<?>>> all = new ArrayList<>();
        all.add(new LinkedHashMap<>());
        for (Property<?> property : properties) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> partial : all) for (Comparable<?> value : property.getPossibleValues()) {
                Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>(partial);
                values.put(property, value);
                next.add(values);
            }
            all = next;
        }
        for (Map<Property<?>, Comparable<?>> values : all) {
            S state = factory.apply(owner, Collections.unmodifiableMap(values));
            states.add(state);
            byValues.put(values, state);
        }
    }

    public S m_61090_() { return states.get(0); } // any
    public Property<?> getProperty(String name) { return properties.stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null); }
    public S withValues(Map<Property<?>, Comparable<?>> values) { return byValues.get(values); }

    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) { this.owner = owner; }
        /**
         * Only duplicate names are rejected here; the real builder also rejects names not made of
         * lowercase letters, digits and underscores, and properties with fewer than two values.
         */
        public Builder<O, S> m_61104_(Property<?>... added) { // add
            for (Property<?> property : added) {
                if (properties.stream().anyMatch(p -> p.getName().equals(property.getName()))) throw new IllegalArgumentException("Duplicate property " + property + " on " + owner);
                properties.add(property);
            }
            return this;
        }
        public StateDefinition<O, S> create(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) { return new StateDefinition<>(owner, properties, factory); }
    }
}
