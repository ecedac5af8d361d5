// Plain stand-in for the real net.minecraft.network.chat.MutableComponent.
package net.minecraft.network.chat;

import java.util.Objects;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final ComponentContents contents;
    private ChatFormatting color;

    public MutableComponent(ComponentContents contents) { this.contents = contents; }
    /**
     * Any format, bold too, replaces the one colour held, where the game merges each format into
     * the style.
     */
    public MutableComponent m_130940_(ChatFormatting format) { color = format; return this; } // withStyle
    public ChatFormatting color() { return color; }
    @Override public ComponentContents m_214077_() { return contents; }
    @Override public String getString() { return contents.text(); }
    @Override public boolean equals(Object o) { return o instanceof MutableComponent c && c.contents.equals(contents) && c.color == color; }
    @Override public int hashCode() { return Objects.hash(contents, color); }
    @Override public String toString() { return "{" + contents + ", color=" + color + "}"; }
}
