// Plain stand-in for the real net.minecraft.world.entity.ai.attributes.AttributeSupplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

// The attributes an entity type has, with their base values.
public class AttributeSupplier {
    private final Map<Attribute, Double> values;

    AttributeSupplier(Map<Attribute, Double> values) { this.values = Map.copyOf(values); }

    public static Builder builder() { return new Builder(); }
    public boolean hasAttribute(Attribute attribute) { return values.containsKey(attribute); }
    public double getValue(Attribute attribute) {
        Double value = values.get(attribute);
        if (value == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return value;
    }
    // A fresh instance per attribute, for one entity.
    public Map<Attribute, AttributeInstance> createInstances() {
        Map<Attribute, AttributeInstance> map = new LinkedHashMap<>();
        values.forEach((attribute, value) -> map.put(attribute, new AttributeInstance(attribute, value)));
        return map;
    }

    public static class Builder {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();

        public Builder() {}
        public Builder(AttributeSupplier from) { values.putAll(from.values); }
        public Builder add(Attribute attribute) { values.put(attribute, attribute.getDefaultValue()); return this; }
        public Builder m_22268_(Attribute attribute, double value) { values.put(attribute, value); return this; } // add
        public AttributeSupplier m_22265_() { return new AttributeSupplier(values); } // build
    }
}
