// Plain stand-in for the real net.minecraft.nbt.Tag.
package net.minecraft.nbt;

public interface Tag {
    byte m_7060_(); // getId
    Tag m_6426_(); // copy
}
