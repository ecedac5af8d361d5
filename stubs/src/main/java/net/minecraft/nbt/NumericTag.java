// Plain stand-in for the real net.minecraft.nbt.NumericTag.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    protected final Number value;

    protected NumericTag(Number value) { this.value = value; }
    public Number number() { return value; }
    @Override public NumericTag m_6426_() { return this; }
    /**
     * Boxed equals: NaN equals NaN and 0.0 differs from -0.0, unlike Minecraft's ==.
     */
    @Override public boolean equals(Object o) { return o != null && o.getClass() == getClass() && ((NumericTag) o).value.equals(value); }
    @Override public int hashCode() { return value.hashCode(); }
}
