// Plain stand-in for the real net.minecraftforge.client.event.ClientPlayerNetworkEvent.
package net.minecraftforge.client.event;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.Connection;
import net.minecraftforge.eventbus.api.Event;

// Posted on the client when its player joins or leaves a server.
public class ClientPlayerNetworkEvent extends Event {
    private final LocalPlayer player;
    private final Connection connection;

    /**
     * Forge also passes the MultiPlayerGameMode and exposes it, but this stub carries only the
     * player and the connection.
     */
    public ClientPlayerNetworkEvent(LocalPlayer player, Connection connection) { this.player = player; this.connection = connection; }
    public LocalPlayer getPlayer() { return player; }
    public Connection getConnection() { return connection; }

    public static class LoggingIn extends ClientPlayerNetworkEvent {
        public LoggingIn(LocalPlayer player, Connection connection) { super(player, connection); }
    }

    public static class LoggingOut extends ClientPlayerNetworkEvent {
        public LoggingOut(LocalPlayer player, Connection connection) { super(player, connection); }
    }
}
