// Plain stand-in for the real net.minecraft.world.level.block.state.properties.Property.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected Property(String name, Collection<T> values) { this.name = name; this.values = List.copyOf(values); }
    public String getName() { return name; }
    public Collection<T> getPossibleValues() { return values; }
    /**
     * Lowercases toString for every type, while real enum properties use each value's serialized
     * name.
     */
    public String getName(T value) { return value.toString().toLowerCase(Locale.ROOT); }
    public Optional<T> getValue(String text) { return values.stream().filter(v -> getName(v).equals(text)).findFirst(); }
    @Override public String toString() { return name; }
}
