// Plain stand-in for the real net.minecraft.nbt.IntTag.
package net.minecraft.nbt;

public class IntTag extends NumericTag {
    public IntTag(int value) { super(value); }
    @Override public byte m_7060_() { return 3; }
    @Override public String toString() { return value + ""; }
}
