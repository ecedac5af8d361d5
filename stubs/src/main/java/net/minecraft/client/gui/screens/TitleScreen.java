// Plain stand-in for the real net.minecraft.client.gui.screens.TitleScreen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {
    public TitleScreen() { super(Component.m_237113_("Minecraft")); }

    @Override public boolean m_7043_() { return false; } // isPauseScreen
    @Override protected void m_7856_() { // init
        int x = f_96543_ / 2 - 100, y = f_96544_ / 4 + 48;
        m_142416_(Button.m_253074_(Component.m_237113_("Singleplayer"), b -> f_96541_.m_91152_(new SelectWorldScreen(this))).m_252987_(x, y, 200, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237113_("Quit Game"), b -> f_96541_.m_91395_()).m_252987_(x, y + 48, 200, 20).m_253136_());
    }
    @Override public void m_7379_() {} // onClose: the title screen stays
}
