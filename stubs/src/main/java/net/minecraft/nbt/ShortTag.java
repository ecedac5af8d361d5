// Plain stand-in for the real net.minecraft.nbt.ShortTag.
package net.minecraft.nbt;

public class ShortTag extends NumericTag {
    public ShortTag(short value) { super(value); }
    @Override public byte m_7060_() { return 2; }
    @Override public String toString() { return value + "s"; }
}
