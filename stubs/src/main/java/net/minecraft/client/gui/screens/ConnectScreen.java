// Plain stand-in for the real net.minecraft.client.gui.screens.ConnectScreen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.network.chat.Component;

// Joining a dedicated server. The stand-in speaks no game protocol over a socket (only the
// integrated server is in-process), so every attempt ends at once as a failed connection.
public class ConnectScreen extends Screen {
    private final Screen parent;

    protected ConnectScreen(Screen parent, Component title) { super(title); this.parent = parent; }

    public static void m_278792_(Screen parent, Minecraft minecraft, ServerAddress address, ServerData server, boolean quickPlay) { // startConnecting
        minecraft.m_91152_(new ConnectScreen(parent, Component.m_237113_("Failed to connect to " + server.name + " (" + address + "): no game server can be reached from here")));
    }

    @Override protected void m_7856_() { addButton("Back", b -> f_96541_.m_91152_(parent)); } // init
}
