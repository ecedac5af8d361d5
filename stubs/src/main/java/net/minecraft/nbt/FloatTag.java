// Plain stand-in for the real net.minecraft.nbt.FloatTag.
package net.minecraft.nbt;

public class FloatTag extends NumericTag {
    public FloatTag(float value) { super(value); }
    @Override public byte m_7060_() { return 5; }
    @Override public String toString() { return value + "f"; }
}
