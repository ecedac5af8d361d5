// Plain stand-in for the real net.minecraft.nbt.ByteTag.
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
    public ByteTag(byte value) { super(value); }
    @Override public byte m_7060_() { return 1; }
    @Override public String toString() { return value + "b"; }
}
