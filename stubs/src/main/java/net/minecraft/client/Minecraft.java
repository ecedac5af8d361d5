// Plain stand-in for the real net.minecraft.client.Minecraft.
package net.minecraft.client;

import java.io.File;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;

// The client: its user, options, game directory, the open screen and, while in a world, the level and local player.
public class Minecraft {
    private static Minecraft instance;
    public LocalPlayer f_91074_; // player
    public ClientLevel f_91073_; // level
    public Screen f_91080_; // screen
    public final Options f_91066_ = new Options(); // options
    public final File f_91069_; // gameDirectory
    public final Font font = new Font();
    public int guiWidth = 427, guiHeight = 240; // the scaled size screens are laid out in
    private final User user;
    private final RenderBuffers renderBuffers = new RenderBuffers();

    public Minecraft(File gameDirectory, User user) { this.f_91069_ = gameDirectory; this.user = user; instance = this; }

    public static Minecraft m_91087_() { return instance; } // getInstance
    public User m_91094_() { return user; } // getUser
    public RenderBuffers m_91269_() { return renderBuffers; } // renderBuffers

    // Closing the last screen outside a world goes back to the title screen.
    public void m_91152_(Screen screen) { // setScreen
        if (screen == null && f_91073_ == null) screen = new TitleScreen();
        f_91080_ = screen;
        if (screen != null) screen.init(this, guiWidth, guiHeight);
    }
}
