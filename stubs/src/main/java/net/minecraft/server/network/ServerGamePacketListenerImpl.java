// Plain stand-in for the real net.minecraft.server.network.ServerGamePacketListenerImpl.
package net.minecraft.server.network;

import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

// A connected player's link to the server.
public class ServerGamePacketListenerImpl {
    public final Connection f_9742_; // connection
    public ServerPlayer player;

    public ServerGamePacketListenerImpl(MinecraftServer server, Connection connection, ServerPlayer player) {
        f_9742_ = connection; this.player = player;
        player.f_8906_ = this;
        connection.setPlayer(player);
    }
}
