// Plain stand-in for the real net.minecraftforge.network.simple.SimpleChannel.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.*;
import java.util.function.*;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

// A named channel of numbered message types. A message travels as its id then its encoded fields;
// an in-process Connection carries it to the other side, which calls handle().
public class SimpleChannel {
    public record MessageType<M>(int id, Class<M> type, NetworkDirection direction, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final ResourceLocation name;
    private final Supplier<String> version;
    private final Predicate<String> clientAccepted, serverAccepted;
    private final Map<Integer, MessageType<?>> byId = new HashMap<>();
    private final Map<Class<?>, MessageType<?>> byType = new HashMap<>();
    private final Set<Connection> remotes = Collections.newSetFromMap(new WeakHashMap<>());

    public SimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepted, Predicate<String> serverAccepted) {
        this.name = name; this.version = version; this.clientAccepted = clientAccepted; this.serverAccepted = serverAccepted;
    }

    public ResourceLocation getName() { return name; }
    public String version() { return version.get(); }
    // Whether this side accepts the peer's version (ABSENT or ACCEPTVANILLA for peers without the channel).
    public boolean accepts(boolean onClient, String remoteVersion) { return (onClient ? clientAccepted : serverAccepted).test(remoteVersion); }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) { return new MessageBuilder<>(this, type, id, direction); }

    private <M> void add(MessageType<M> message) {
        if (byId.containsKey(message.id()) || byType.containsKey(message.type())) throw new IllegalStateException("Message " + message.id() + " of " + message.type() + " already on " + name);
        byId.put(message.id(), message);
        byType.put(message.type(), message);
    }

    public boolean isRemotePresent(Connection connection) { return remotes.contains(connection); }
    /**
     * Presence here is only what this setter recorded, while Forge has no such setter and reads
     * presence from the channels the peer reported.
     */
    public void setRemotePresent(Connection connection, boolean present) { if (present) remotes.add(connection); else remotes.remove(connection); }

    public <M> void send(PacketDistributor.PacketTarget target, M message) { for (ServerPlayer p : target.recipients()) deliver(NetworkDirection.PLAY_TO_CLIENT, p, message); }
    public <M> void sendToServer(M message) { deliver(NetworkDirection.PLAY_TO_SERVER, null, message); }

    private <M> void deliver(NetworkDirection direction, ServerPlayer player, M message) {
        FriendlyByteBuf payload = encode(message, direction);
        Connection.deliver(this, direction, player, payload);
    }

    @SuppressWarnings("unchecked")
    public <M> FriendlyByteBuf encode(M message, NetworkDirection direction) {
        MessageType<M> type = (MessageType<M>) byType.get(message.getClass());
        if (type == null) throw new IllegalArgumentException("Unregistered message " + message.getClass() + " on " + name);
        if (type.direction() != direction) throw new IllegalStateException(message.getClass() + " is a " + type.direction() + " message");
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        // The id goes out as a four-byte int here, while Forge writes the message index as a
        // single byte.
        buf.writeInt(type.id());
        type.encoder().accept(message, buf);
        return buf;
    }

    // Decodes a payload made by encode and runs its handler on the receiving side.
    @SuppressWarnings("unchecked")
    public <M> void handle(FriendlyByteBuf payload, NetworkEvent.Context context) {
        MessageType<M> type = (MessageType<M>) byId.get(payload.readInt());
        if (type == null) throw new IllegalArgumentException("Unknown message on " + name);
        type.handler().accept(type.decoder().apply(payload), () -> context);
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int id;
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> handler;

        MessageBuilder(SimpleChannel channel, Class<M> type, int id, NetworkDirection direction) { this.channel = channel; this.type = type; this.id = id; this.direction = direction; }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) { this.decoder = decoder; return this; }
        public MessageBuilder<M> consumerNetworkThread(BiConsumer<M, Supplier<NetworkEvent.Context>> handler) { this.handler = handler; return this; }
        /**
         * All three functions must be set here, while Forge keeps a missing encoder or decoder as
         * absent instead of failing.
         */
        public void add() { channel.add(new MessageType<>(id, type, direction, Objects.requireNonNull(encoder), Objects.requireNonNull(decoder), Objects.requireNonNull(handler))); }
    }
}
