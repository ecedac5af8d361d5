// Plain stand-in for the real net.minecraft.nbt.CompoundTag.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new HashMap<>();

    @Override public byte m_7060_() { return 10; }
    public Set<String> getAllKeys() { return tags.keySet(); }
    public Tag m_128423_(String key) { return tags.get(key); } // get
    public Tag m_128365_(String key, Tag tag) { return tags.put(key, tag); } // put
    public void m_128405_(String key, int v) { tags.put(key, new IntTag(v)); } // putInt
    public void m_128356_(String key, long v) { tags.put(key, new LongTag(v)); } // putLong
    public void m_128344_(String key, byte v) { tags.put(key, new ByteTag(v)); } // putByte
    public void m_128347_(String key, double v) { tags.put(key, new DoubleTag(v)); } // putDouble
    public void m_128379_(String key, boolean v) { tags.put(key, new ByteTag((byte) (v ? 1 : 0))); } // putBoolean
    public void m_128359_(String key, String v) { tags.put(key, StringTag.m_129297_(v)); } // putString
    public void m_128362_(String key, UUID id) { // putUUID
        long m = id.getMostSignificantBits(), l = id.getLeastSignificantBits();
        tags.put(key, new IntArrayTag(new int[] {(int) (m >> 32), (int) m, (int) (l >> 32), (int) l}));
    }
    public boolean m_128441_(String key) { return tags.containsKey(key); } // contains
    public boolean m_128425_(String key, int type) { // contains(key, type); 99 is any number
        Tag t = tags.get(key);
        return t != null && (t.m_7060_() == type || type == 99 && t instanceof NumericTag);
    }
    public boolean m_128403_(String key) { return tags.get(key) instanceof IntArrayTag a && a.m_128648_().length == 4; } // hasUUID
    public UUID m_128342_(String key) { // getUUID
        if (!m_128403_(key)) throw new IllegalArgumentException("Expected UUID-Array to be of length 4 at " + key);
        int[] a = ((IntArrayTag) tags.get(key)).m_128648_();
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }
    private Number number(String key) { return tags.get(key) instanceof NumericTag n ? n.number() : 0; }
    public int m_128451_(String key) { return number(key).intValue(); } // getInt
    public long m_128454_(String key) { return number(key).longValue(); } // getLong
    public byte m_128445_(String key) { return number(key).byteValue(); } // getByte
    public double m_128459_(String key) { return number(key).doubleValue(); } // getDouble
    public boolean m_128471_(String key) { return number(key).byteValue() != 0; } // getBoolean
    public String m_128461_(String key) { return tags.get(key) instanceof StringTag s ? s.m_7916_() : ""; } // getString
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); } // getCompound
    public ListTag m_128437_(String key, int type) { // getList
        return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.type == type) ? l : new ListTag();
    }
    public void m_128473_(String key) { tags.remove(key); } // remove
    public boolean m_128456_() { return tags.isEmpty(); } // isEmpty
    @Override public CompoundTag m_6426_() { CompoundTag copy = new CompoundTag(); tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_())); return copy; } // copy
    public CompoundTag m_128391_(CompoundTag other) { // merge
        other.tags.forEach((k, v) -> {
            if (v instanceof CompoundTag c && tags.get(k) instanceof CompoundTag mine) mine.m_128391_(c);
            else tags.put(k, v.m_6426_());
        });
        return this;
    }
    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    /**
     * Keys are written bare in hash-map order, where the game quotes keys holding characters
     * outside letters, digits and _-.+ and lists them sorted.
     */
    @Override public String toString() { return tags.entrySet().stream().map(e -> e.getKey() + ":" + e.getValue()).collect(Collectors.joining(",", "{", "}")); }
}
