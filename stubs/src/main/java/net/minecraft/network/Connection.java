// Plain stand-in for the real net.minecraft.network.Connection: an in-process link between a server player and a client.
package net.minecraft.network;

import java.util.concurrent.Executor;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.simple.SimpleChannel;

// A channel payload crosses it in-process: decoded, then handled on the other side with a context
// whose enqueued work runs on that side's main thread. A link without a client end (a fake
// player's, or any on the dedicated server) carries nothing to a client.
public class Connection {
    public static Connection toServer; // the local client's link while it is in a world
    private ServerPlayer player;
    private final Executor serverThread, clientThread;

    public Connection() { this(Runnable::run, null); }
    public Connection(Executor serverThread, Executor clientThread) { this.serverThread = serverThread; this.clientThread = clientThread; }

    public void setPlayer(ServerPlayer player) { this.player = player; }

    public static void deliver(SimpleChannel channel, NetworkDirection direction, ServerPlayer player, FriendlyByteBuf payload) {
        Connection link = direction == NetworkDirection.PLAY_TO_SERVER ? toServer : player.f_8906_ == null ? null : player.f_8906_.f_9742_;
        if (link == null || link.player == null) return;
        if (direction == NetworkDirection.PLAY_TO_SERVER) channel.handle(payload, new NetworkEvent.Context(link.player, link.serverThread));
        else if (link.clientThread != null) channel.handle(payload, new NetworkEvent.Context(null, link.clientThread));
    }
}
