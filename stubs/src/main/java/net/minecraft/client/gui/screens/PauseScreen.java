// Plain stand-in for the real net.minecraft.client.gui.screens.PauseScreen.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

// The in-game menu; in a singleplayer world the game stands still while it is open.
public class PauseScreen extends Screen {
    public PauseScreen() { super(Component.m_237113_("Game Menu")); }

    @Override protected void m_7856_() { // init
        addButton("Back to Game", b -> f_96541_.m_91152_(null));
        addButton("Save and Quit to Title", b -> { f_96541_.f_91073_.m_7462_(); f_96541_.m_91399_(); f_96541_.m_91152_(new TitleScreen()); });
    }
}
