// Plain stand-in for the real net.minecraft.nbt.ListTag.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class ListTag extends java.util.AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    byte type;

    public CompoundTag m_128728_(int i) { return i >= 0 && i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); } // getCompound
    public int getInt(int i) { return i >= 0 && i < size() && get(i) instanceof IntTag t ? t.number().intValue() : 0; }
    @Override public Tag get(int i) { return list.get(i); }
    @Override public int size() { return list.size(); }
    @Override public Tag set(int i, Tag t) { check(t); return list.set(i, t); }
    @Override public void add(int i, Tag t) { check(t); list.add(i, t); type = t.m_7060_(); }
    @Override public Tag remove(int i) { Tag t = list.remove(i); if (list.isEmpty()) type = 0; return t; }
    @Override public byte m_7060_() { return 9; }
    @Override public ListTag m_6426_() { ListTag copy = new ListTag(); for (Tag t : list) copy.add(t.m_6426_()); return copy; }
    @Override public String toString() { return list.toString().replace(", ", ","); }

    private void check(Tag t) {
        // An end tag gets its own message here; Minecraft reports it with the mismatch message
        // below.
        if (t.m_7060_() == 0) throw new UnsupportedOperationException("Invalid end tag");
        if (type != 0 && t.m_7060_() != type) throw new UnsupportedOperationException("Trying to add tag of type " + t.m_7060_() + " to list of " + type);
    }
}
