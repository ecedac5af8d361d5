/*
 * Defines two messages on OriginNetwork.CHANNEL that link the server grapple to clients. State
 * goes from server to client with the player UUID, an optional anchor and a target entity id, and
 * is handed to GrappleVisuals.receive on the client. Input goes from client to server and writes
 * Reel, Lower and InputTick into an existing SpiderGrapple compound, which GrappleEvents.tick
 * reads. register must run before send or clear are used, and clear both drops the compound and
 * broadcasts a State with no anchor.
 */
package revival.spiderqueen;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

import revival.spiderqueen.client.GrappleVisuals;

public final class GrappleNetwork {
    public record State(UUID player, Vec3 anchor, int targetId) {
        static void encode(State s, FriendlyByteBuf b) {
            b.m_130077_(s.player);
            // A presence flag comes before the anchor. With no anchor, targetId is not written
            // either, so decode must read in exactly this order.
            b.writeBoolean(s.anchor != null);
            if (s.anchor != null) {
                b.writeDouble(s.anchor.f_82479_);
                b.writeDouble(s.anchor.f_82480_);
                b.writeDouble(s.anchor.f_82481_);
                b.writeInt(s.targetId);
            }
        }

        static State decode(FriendlyByteBuf b) {
            UUID player = b.m_130259_();
            if (!b.readBoolean()) {
                // A missing anchor decodes with targetId -1, the same value targetId uses for no
                // target.
                return new State(player, null, -1);
            }
            // Java evaluates arguments left to right, so the three reads fill x, y and z in the
            // order they were written.
            return new State(player, new Vec3(b.readDouble(), b.readDouble(), b.readDouble()),
                    b.readInt());
        }

        static void handle(State s, Supplier<NetworkEvent.Context> sup) {
            NetworkEvent.Context c = sup.get();
            // The work is queued off the network thread, and DistExecutor runs the visual update
            // only on the client distribution.
            c.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(
                    Dist.CLIENT,
                    () -> () -> GrappleVisuals.receive(
                            s)));
            c.setPacketHandled(true);
        }
    }

    public record Input(boolean jump, boolean lower) {
        static void encode(Input s, FriendlyByteBuf b) {
            b.writeBoolean(s.jump);
            b.writeBoolean(s.lower);
        }

        static Input decode(FriendlyByteBuf b) {
            return new Input(b.readBoolean(), b.readBoolean());
        }

        static void handle(Input s, Supplier<NetworkEvent.Context> sup) {
            NetworkEvent.Context c = sup.get();
            c.enqueueWork(() -> {
                ServerPlayer p = c.getSender();
                // Input only edits an active grapple. With no sender, no SpiderGrapple compound or
                // a failed WEBSLINGER check, the packet is dropped and no grapple is started.
                if (p != null && p.getPersistentData().m_128441_("SpiderGrapple")
                        && p.m_21055_(ExtraContent.WEBSLINGER.get())) {
                    CompoundTag t = p.getPersistentData().m_128469_("SpiderGrapple");
                    t.m_128379_("Reel", s.jump);
                    t.m_128379_("Lower", s.lower);
                    // Stamping the sender's current f_19797_ lets the tick handler treat these
                    // flags as fresh for 10 counts.
                    t.m_128405_("InputTick", p.f_19797_);
                }
            });
            c.setPacketHandled(true);
        }
    }

    public static void register() {
        // Ids 2 and 3 on the shared channel must stay distinct from other messages registered on
        // it.
        OriginNetwork.CHANNEL.messageBuilder(State.class, 2, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(State::encode).decoder(State::decode)
                .consumerNetworkThread(State::handle).add();
        OriginNetwork.CHANNEL.messageBuilder(Input.class, 3, NetworkDirection.PLAY_TO_SERVER)
                .encoder(Input::encode).decoder(Input::decode)
                .consumerNetworkThread(Input::handle).add();
    }

    public static void send(Player p, Vec3 anchor) {
        if (p instanceof ServerPlayer)
            OriginNetwork.CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> p),
                    new State(p.m_20148_(), anchor, targetId(p)));
    }

    private static int targetId(Player p) {
        CompoundTag tag = p.getPersistentData().m_128469_("SpiderGrapple");
        if (tag.m_128403_("Entity") && p.m_9236_() instanceof ServerLevel level) {
            Entity target = level.m_8791_(tag.m_128342_("Entity"));
            if (target != null)
                return target.m_19879_();
        }
        // -1 covers no Entity UUID, a level that is not a ServerLevel, and a target that can no
        // longer be found.
        return -1;
    }

    public static void clear(Player p) {
        // Removal comes first, so every tick after this returns at the key check.
        p.getPersistentData().m_128473_("SpiderGrapple");
        send(p, null);
    }
}
