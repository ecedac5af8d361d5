// Plain stand-in for the real net.minecraft.world.entity.ai.attributes.AttributeInstance.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.nbt.CompoundTag;

// One attribute of one entity: its base value (no modifiers in this stand-in).
public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;

    public AttributeInstance(Attribute attribute, double baseValue) { this.attribute = attribute; this.baseValue = attribute.sanitizeValue(baseValue); }

    public Attribute getAttribute() { return attribute; }
    public void m_22100_(double value) { baseValue = attribute.sanitizeValue(value); } // setBaseValue
    public double getValue() { return baseValue; }

    public CompoundTag save() { CompoundTag tag = new CompoundTag(); tag.m_128359_("Name", attribute.getDescriptionId()); tag.m_128347_("Base", baseValue); return tag; }
    public void load(CompoundTag tag) { m_22100_(tag.m_128459_("Base")); }
}
