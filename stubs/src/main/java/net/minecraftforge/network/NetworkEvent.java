// Plain stand-in for the real net.minecraftforge.network.NetworkEvent.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
    // What a message handler learns about the message it handles.
    public static class Context {
        private final NetworkDirection direction;
        private final ServerPlayer sender;
        private final Executor mainThread;
        private boolean packetHandled;

        // sender is the sending player for PLAY_TO_SERVER, null on the client; mainThread runs enqueued work.
        public Context(NetworkDirection direction, ServerPlayer sender, Executor mainThread) { this.direction = direction; this.sender = sender; this.mainThread = mainThread; }
        public NetworkDirection getDirection() { return direction; }
        public ServerPlayer getSender() { return sender; }
        public CompletableFuture<Void> enqueueWork(Runnable work) { return CompletableFuture.runAsync(work, mainThread); }
        public boolean getPacketHandled() { return packetHandled; }
        public void setPacketHandled(boolean handled) { packetHandled = handled; }
    }
}
