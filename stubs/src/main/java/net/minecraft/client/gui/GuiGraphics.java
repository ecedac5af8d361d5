// Plain stand-in for the real net.minecraft.client.gui.GuiGraphics.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

// Draws nothing.
public class GuiGraphics {
    public void m_280653_(Font font, Component text, int x, int y, int color) {} // drawCenteredString
    public void m_280137_(Font font, String text, int x, int y, int color) {} // drawCenteredString
}
