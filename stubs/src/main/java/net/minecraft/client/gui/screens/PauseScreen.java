// Plain stand-in for the real net.minecraft.client.gui.screens.PauseScreen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

// The in-game menu; in a singleplayer world the game stands still while it is open.
public class PauseScreen extends Screen {
    public PauseScreen() { super(Component.m_237113_("Game Menu")); }

    @Override protected void m_7856_() { // init
        int x = f_96543_ / 2 - 102, y = f_96544_ / 4 + 8;
        m_142416_(Button.m_253074_(Component.m_237113_("Back to Game"), b -> f_96541_.m_91152_(null)).m_252987_(x, y, 204, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237113_("Save and Quit to Title"), b -> { f_96541_.f_91073_.m_7462_(); f_96541_.m_91399_(); f_96541_.m_91152_(new TitleScreen()); }).m_252987_(x, y + 96, 204, 20).m_253136_());
    }
}
