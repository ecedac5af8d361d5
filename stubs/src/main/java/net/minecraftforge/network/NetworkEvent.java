// Plain stand-in for the real net.minecraftforge.network.NetworkEvent.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
    // What a message handler learns about the message it handles.
    public static class Context {
        private final ServerPlayer sender;
        private final Executor mainThread;

        // sender is the sending player of a message to the server, null on the client; mainThread runs enqueued work.
        public Context(ServerPlayer sender, Executor mainThread) { this.sender = sender; this.mainThread = mainThread; }
        public ServerPlayer getSender() { return sender; }
        public CompletableFuture<Void> enqueueWork(Runnable work) { return CompletableFuture.runAsync(work, mainThread); }
        public void setPacketHandled(boolean handled) {} // every delivered message counts as handled here
    }
}
