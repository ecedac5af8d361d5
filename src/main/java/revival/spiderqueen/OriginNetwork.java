/*
 * Defines the network channel for origins. A client sends Select with its pick; the server records
 * it and answers with Sync packets, each carrying one player's UUID and queen flag, which the
 * client hands to OriginClient. Both version checks accept "2", an absent channel or a
 * vanilla-accepting peer, so the mod stays optional on either side. For the same reason send skips
 * any viewer whose connection lacks the channel.
 */
package revival.spiderqueen;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

import revival.spiderqueen.client.OriginClient;

public final class OriginNetwork {
    /**
     * Peers reporting any version other than "2" that isn't one of the two special markers are
     * refused.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("spiderqueenrevival", "origin"), () -> "2",
            s -> s.equals("2") || s.equals(NetworkRegistry.ABSENT) || s.equals(NetworkRegistry.ACCEPTVANILLA),
            s -> s.equals("2") || s.equals(NetworkRegistry.ABSENT) || s.equals(NetworkRegistry.ACCEPTVANILLA));

    /**
     * Message ids 0 and 1 identify Select and Sync on the wire and must match on client and
     * server.
     */
    public static void register() {
        CHANNEL.messageBuilder(Select.class, 0, NetworkDirection.PLAY_TO_SERVER)
                .encoder(Select::encode)
                .decoder(Select::decode)
                .consumerNetworkThread(Select::handle)
                .add();
        CHANNEL.messageBuilder(Sync.class, 1, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(Sync::encode)
                .decoder(Sync::decode)
                .consumerNetworkThread(Sync::handle)
                .add();
    }

    /**
     * Sends the player's origin to every online player, the player included.
     */
    public static void broadcast(ServerPlayer player) {
        for (ServerPlayer viewer : player.f_8924_.m_6846_().m_11314_())
            send(viewer, player);
    }

    public static void send(ServerPlayer viewer, ServerPlayer subject) {
        // Skips players connected without this channel, who could not decode the packet.
        if (CHANNEL.isRemotePresent(viewer.f_8906_.f_9742_))
            CHANNEL.send(PacketDistributor.PLAYER.with(() -> viewer),
                    new Sync(subject.m_20148_(), OriginData.isQueen(subject)));
    }

    public record Select(boolean queen) {
        public static void encode(Select p, FriendlyByteBuf b) {
            b.writeBoolean(p.queen);
        }

        public static Select decode(FriendlyByteBuf b) {
            return new Select(b.readBoolean());
        }

        /**
         * Packets arrive on the network thread, so the work is queued onto the main thread before
         * player data is touched.
         */
        public static void handle(Select p, Supplier<NetworkEvent.Context> supplier) {
            NetworkEvent.Context ctx = supplier.get();
            ctx.enqueueWork(() -> {
                ServerPlayer player = ctx.getSender();
                if (player == null)
                    return;
                // A repeated Select is ignored by choose, yet the Sync exchange below still runs.
                OriginData.choose(player, p.queen);
                // With 3 players online this sends 6 packets, two of which go from the sender to
                // itself.
                for (ServerPlayer online : player.f_8924_.m_6846_().m_11314_()) {
                    send(online, player);
                    send(player, online);
                }
            });
            ctx.setPacketHandled(true);
        }
    }

    public record Sync(UUID player, boolean queen) {
        public static void encode(Sync p, FriendlyByteBuf b) {
            // The UUID is written before the boolean, and decode reads them in the same order.
            b.m_130077_(p.player);
            b.writeBoolean(p.queen);
        }

        public static Sync decode(FriendlyByteBuf b) {
            return new Sync(b.m_130259_(), b.readBoolean());
        }

        public static void handle(Sync p, Supplier<NetworkEvent.Context> supplier) {
            NetworkEvent.Context ctx = supplier.get();
            // DistExecutor keeps OriginClient from being loaded on a dedicated server.
            ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                    () -> () -> OriginClient.receive(p)));
            ctx.setPacketHandled(true);
        }
    }
}
