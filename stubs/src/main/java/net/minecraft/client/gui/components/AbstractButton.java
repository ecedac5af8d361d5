// Plain stand-in for the real net.minecraft.client.gui.components.AbstractButton.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractButton extends AbstractWidget {
    protected AbstractButton(int x, int y, int width, int height, Component message) { super(x, y, width, height, message); }

    public abstract void m_5691_(); // onPress

    // A click: presses the button if it is active and shown; tells whether it did.
    public boolean press() {
        if (!f_93623_ || !visible) return false;
        m_5691_();
        return true;
    }
}
