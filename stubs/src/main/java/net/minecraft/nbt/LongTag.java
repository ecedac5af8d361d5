// Plain stand-in for the real net.minecraft.nbt.LongTag.
package net.minecraft.nbt;

public class LongTag extends NumericTag {
    public LongTag(long value) { super(value); }
    @Override public byte m_7060_() { return 4; }
    @Override public String toString() { return value + "L"; }
}
