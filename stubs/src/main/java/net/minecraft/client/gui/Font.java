// Plain stand-in for the real net.minecraft.client.gui.Font.
package net.minecraft.client.gui;

// Nothing is drawn, so the font holds no glyphs: every character advances the same width.
public class Font {
    public int width(String text) { return text.length() * 6; }
}
