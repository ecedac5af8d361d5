// Plain stand-in for the real net.minecraft.nbt.StringTag.
package net.minecraft.nbt;

public class StringTag implements Tag {
    private final String data;

    private StringTag(String data) { this.data = data; }
    public static StringTag m_129297_(String data) { return new StringTag(data); } // valueOf
    public String m_7916_() { return data; } // getAsString
    @Override public byte m_7060_() { return 8; }
    @Override public StringTag m_6426_() { return this; }
    @Override public boolean equals(Object o) { return o instanceof StringTag t && t.data.equals(data); }
    @Override public int hashCode() { return data.hashCode(); }
    /**
     * Always double-quotes, where the game may single-quote text containing double quotes.
     */
    @Override public String toString() { return '"' + data.replace("\\", "\\\\").replace("\"", "\\\"") + '"'; }
}
