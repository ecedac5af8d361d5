// Plain stand-in for the real net.minecraft.client.multiplayer.ClientPacketListener.
package net.minecraft.client.multiplayer;

import java.util.concurrent.Executor;
import java.util.function.Consumer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

// The client's end of its connection to the integrated server. A packet to the server is the work
// its handler does there, run on the server thread with the player it came from.
public class ClientPacketListener {
    private final Connection connection;
    private final ServerPlayer serverPlayer;
    private final Executor serverThread;
    private final Runnable onClose;
    private boolean open = true;

    public ClientPacketListener(Connection connection, ServerPlayer serverPlayer, Executor serverThread, Runnable onClose) {
        this.connection = connection; this.serverPlayer = serverPlayer; this.serverThread = serverThread; this.onClose = onClose;
    }

    public Connection getConnection() { return connection; }
    public void send(Consumer<ServerPlayer> handler) { if (open) serverThread.execute(() -> handler.accept(serverPlayer)); }
    public void m_246623_(String command) { send(p -> p.f_8924_.m_129892_().m_230957_(new CommandSourceStack((ServerLevel) p.m_9236_(), p), command)); } // sendCommand
    // The server lets the player go; nothing more travels either way.
    public void disconnect() { if (open) { open = false; onClose.run(); } }
}
