// Plain stand-in for the real net.minecraft.client.gui.components.AbstractWidget.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

// A labelled box on a screen; renders nothing.
public abstract class AbstractWidget implements Renderable, GuiEventListener {
    public int x, y, width, height;
    public boolean f_93623_ = true; // active
    public boolean visible = true;
    private Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) { this.x = x; this.y = y; this.width = width; this.height = height; this.message = message; }

    public Component getMessage() { return message; }
    public void setMessage(Component message) { this.message = message; }
    /**
     * Draws nothing and tracks no hover state, unlike Minecraft, whose widget render updates
     * hovering and then draws the widget.
     */
    @Override public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {} // render
}
