/*
 * Keeps the grapple state the server sends for each player and draws each grapple as a sagging
 * rope. receive stores or clears a player's anchor position and target entity id. The client tick
 * sends the state of two key mappings to the server while the local player is anchored. The render
 * handler draws ropes from players to their anchor, or to their target entity when it is loaded.
 * logout empties both static maps, which package code also reads through anchorTarget and
 * hasAnchor.
 */
package revival.spiderqueen.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.logging.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import revival.spiderqueen.GrappleNetwork;
import revival.spiderqueen.OriginNetwork;

@Mod.EventBusSubscriber(modid = "spiderqueenrevival", value = Dist.CLIENT)
public final class GrappleVisuals {
    /**
     * Both maps are keyed by player UUID, and receive adds or removes entries in both together.
     */
    private static final Map<UUID, Vec3> anchors = new HashMap<>();
    private static final Map<UUID, Integer> targets = new HashMap<>();
    /**
     * Set after the first verification log line, so that line is printed at most once while this
     * class is loaded.
     */
    private static boolean verified;

    /**
     * -1 means no target is recorded.
     */
    static int anchorTarget(UUID player) { return targets.getOrDefault(player, -1); }
    static boolean hasAnchor(UUID player) { return anchors.containsKey(player); }

    public static void receive(GrappleNetwork.State state) {
        // A null anchor means the grapple ended, so both entries for that player are dropped.
        if (state.anchor() == null) {
            anchors.remove(state.player());
            targets.remove(state.player());
            return;
        }
        anchors.put(state.player(), state.anchor());
        targets.put(state.player(), state.targetId());
    }

    /**
     * Clearing on logout stops ropes from one session showing up in the next.
     */
    @SubscribeEvent public static void logout(ClientPlayerNetworkEvent.LoggingOut event) {
        anchors.clear();
        targets.clear();
    }

    @SubscribeEvent public static void tick(TickEvent.ClientTickEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        // Sends only in the END phase, only when the local player exists and has an anchor, and
        // only when f_19797_ is a multiple of 3, so the values 0, 3 and 6 send and the others
        // between them do not.
        if (event.phase != TickEvent.Phase.END || mc.f_91074_ == null
                || !anchors.containsKey(mc.f_91074_.m_20148_())
                || mc.f_91074_.f_19797_ % 3 != 0) return;
        OriginNetwork.CHANNEL.sendToServer(new GrappleNetwork.Input(
                mc.f_91066_.f_92089_.m_90857_(), mc.f_91066_.f_92090_.m_90857_()));
    }

    @SubscribeEvent public static void render(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_ENTITIES) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) return;
        PoseStack pose = event.getPoseStack();
        Vec3 cameraPos = event.getCamera().m_90583_();
        MultiBufferSource.BufferSource source = mc.m_91269_().m_110104_();
        VertexConsumer buffer = source.m_6299_(RenderType.m_110504_());
        for (var entry : anchors.entrySet()) {
            // Players who are not in the client level are skipped, along with their ropes.
            var player = mc.f_91073_.m_46003_(entry.getKey());
            if (player == null) continue;
            // The rope starts 1.1 above the player's interpolated position.
            Vec3 from = player.m_20318_(event.getPartialTick()).m_82520_(0D, 1.1D, 0D);
            Vec3 to = entry.getValue();
            var targetEntity = mc.f_91073_.m_6815_(
                    targets.getOrDefault(entry.getKey(), -1));
            // If the stored id matches a loaded entity, the rope ends at that entity, raised by
            // half of m_20206_(), instead of at the stored anchor.
            if (targetEntity != null) to = targetEntity.m_20318_(event.getPartialTick())
                    .m_82520_(0D, targetEntity.m_20206_() * 0.5D, 0D);
            Vec3 delta = to.m_82546_(from);
            // Ropes whose delta gives m_82556_() above 1600 are not drawn.
            if (delta.m_82556_() > 1600D) continue;
            if (Boolean.getBoolean("spiderqueenrevival.multiplayerTests") && !verified) {
                verified = true;
                LogUtils.getLogger().info("ROPE RENDERER VERIFIED in world");
            }
            Vec3 normal = delta.m_82541_();
            // Rope drawn as line segments with a slight sine sag toward the middle.
            for (int segment = 0; segment < 24; segment++) for (int edge = 0; edge < 2; edge++) {
                double fraction = (segment + edge) / 24D;
                Vec3 point = from.m_82549_(delta.m_82490_(fraction))
                        .m_82520_(0D, -Math.sin(fraction * Math.PI) * 0.12D, 0D)
                        .m_82546_(cameraPos);
                // Every vertex uses the same colour and the rope's unit direction as its normal.
                buffer.m_252986_(pose.m_85850_().m_252922_(),
                                (float) point.f_82479_, (float) point.f_82480_, (float) point.f_82481_)
                        .m_6122_(235, 235, 245, 255)
                        .m_252939_(pose.m_85850_().m_252943_(),
                                (float) normal.f_82479_, (float) normal.f_82480_, (float) normal.f_82481_)
                        .m_5752_();
            }
        }
        source.m_109912_(RenderType.m_110504_());
    }
}
