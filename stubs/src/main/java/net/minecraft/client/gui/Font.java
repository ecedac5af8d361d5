// Plain stand-in for the real net.minecraft.client.gui.Font.
package net.minecraft.client.gui;

// Nothing is drawn, so the font holds no glyphs.
public class Font {
}
