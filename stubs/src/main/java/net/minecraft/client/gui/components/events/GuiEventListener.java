// Plain stand-in for the real net.minecraft.client.gui.components.events.GuiEventListener.
package net.minecraft.client.gui.components.events;

// Something on a screen that takes input.
public interface GuiEventListener {
}
