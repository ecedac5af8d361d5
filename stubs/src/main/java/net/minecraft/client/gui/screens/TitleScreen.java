// Plain stand-in for the real net.minecraft.client.gui.screens.TitleScreen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {
    public TitleScreen() { super(Component.m_237113_("Minecraft")); }

    @Override public boolean m_7043_() { return false; } // isPauseScreen
    @Override protected void m_7856_() { // init
        addButton("Singleplayer", b -> f_96541_.m_91152_(new SelectWorldScreen(this)));
        addButton("Quit Game", b -> f_96541_.m_91395_());
    }
    @Override public void m_7379_() {} // onClose: the title screen stays
}
