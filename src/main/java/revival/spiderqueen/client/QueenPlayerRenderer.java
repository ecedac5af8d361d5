/*
 * Replaces normal player drawing with the spider queen model for players the origin client marks
 * as queens, unless either of the two player checks in the handler holds. The queen part tree and
 * the armor, elytra and cape layers are built once, lazily, and kept in static fields shared by
 * every player. Each frame the handler resets the parts, poses head, arms and eight legs from
 * interpolated rotations and the walk animation, then draws the queen, the armor layer that copies
 * those poses, wings and cape, and any held items.
 */
package revival.spiderqueen.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.CapeLayer;
import net.minecraft.client.renderer.entity.layers.ElytraLayer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "spiderqueenrevival", value = Dist.CLIENT)
public final class QueenPlayerRenderer {
    private static ModelPart queen;
    private static HumanoidArmorLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>, QueenArmorModel> armor;
    private static ElytraLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> wings;
    private static CapeLayer cape;
    /**
     * Also serves as the built-once marker for the layers; both armor models hold the queen tree,
     * so queen must be baked before the layers are built.
     */
    private static PlayerModel<AbstractClientPlayer> playerModel;

    private static void layers(Minecraft mc) {
        if (playerModel != null) return;
        playerModel = new PlayerModel<>(mc.m_167973_().m_171103_(ModelLayers.f_171162_), false);
        RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> parent =
                new RenderLayerParent<>() {
                    public PlayerModel<AbstractClientPlayer> m_7200_() { return playerModel; }
                    public ResourceLocation m_5478_(AbstractClientPlayer p) { return p.m_108560_(); }
                };
        armor = new HumanoidArmorLayer<>(parent, new QueenArmorModel(queen, true),
                new QueenArmorModel(queen, false), mc.m_91304_());
        // Vanilla elytra and cape layers, driven by the shared player model.
        wings = new ElytraLayer<>(parent, mc.m_167973_());
        cape = new CapeLayer(parent);
    }

    @SubscribeEvent
    public static void render(RenderPlayerEvent.Pre event) {
        AbstractClientPlayer player = (AbstractClientPlayer) event.getEntity();
        Minecraft mc = Minecraft.m_91087_();
        if (!OriginClient.isQueen(player) || player.m_5833_() || player.m_20145_()) return;

        // Cancelling the event stops the vanilla renderer from drawing this player.
        event.setCanceled(true);
        if (queen == null) queen = QueenGeometry.bake();
        layers(mc);
        // Every part is reset before re-posing so values written on a previous frame, or for
        // another player, do not carry over.
        queen.m_171331_().forEach(ModelPart::m_233569_);

        PoseStack pose = event.getPoseStack();
        MultiBufferSource buffers = event.getMultiBufferSource();
        int light = event.getPackedLight();
        float tick = event.getPartialTick();
        float yaw = Mth.m_14189_(tick, player.f_20884_, player.f_20883_);
        // Head yaw is relative to the body: body 30 and head 50 degrees give 20.
        float headYaw = Mth.m_14189_(tick, player.f_20886_, player.f_20885_) - yaw;
        float pitch = Mth.m_14179_(tick, player.f_19860_, player.m_146909_());

        pose.m_85836_();
        pose.m_252781_(Axis.f_252436_.m_252977_(180f - yaw));
        if (!InventoryPreview.active()) {
            float swim = player.m_20998_(tick);
            // Flight tilt ramps as the square of elapsed ticks over 100, capped at 1: after 5
            // ticks it is 0.25, after 10 it is full.
            float flight = player.m_21255_() ? Math.min(1f, (player.m_21256_() + tick)
                    * (player.m_21256_() + tick) / 100f) : 0f;
            float amount = Math.max(swim, flight);
            if (amount > 0f) {
                pose.m_85837_(0, .9, 0);
                pose.m_252781_(Axis.f_252529_.m_252977_(amount * (-90f - pitch)));
                pose.m_85837_(0, -.9, 0);
            }
        }
        pose.m_85841_(-1f, -1f, 1f);
        // The offset is smaller in the inventory preview, which also skips the swim and flight
        // tilt.
        pose.m_85837_(0, InventoryPreview.active() ? -1.35 : -1.225, 0);

        ResourceLocation texture = new ResourceLocation("sq", "textures/entities/spider-queen-1.png");
        boolean skin = false;
        // All parts are made visible, then the player parts are hidden and the queen head, torso,
        // breasts and arms shown.
        for (ModelPart part : queen.m_171331_().toList()) part.f_104207_ = true;
        for (String name : new String[]{"playerHead", "playerHeadwear", "playerBody", "playerArmLeft", "playerArmRight"})
            queen.m_171324_(name).f_104207_ = false;
        for (String name : new String[]{"head", "torso", "breasts", "armLeft", "armRight"})
            queen.m_171324_(name).f_104207_ = !skin;
        queen.m_171324_("head").f_104204_ = headYaw * (float) Math.PI / 180f;
        queen.m_171324_("head").f_104203_ = pitch * (float) Math.PI / 180f;

        float walk = player.f_267362_.m_267590_(tick);
        float speed = player.f_267362_.m_267711_(tick);
        for (int i = 1; i <= 8; i++) {
            ModelPart leg = queen.m_171324_("leg" + i);
            float side = i % 2 == 0 ? 1f : -1f;
            // Rest yaw fans the legs: leg 1 gets -1 * (0 - 1.5) * 0.35 = 0.525 and leg 7 gets -1 *
            // (3 - 1.5) * 0.35 = -0.525, with even legs mirrored. The swing phase (i/2)*PI puts
            // leg 1 at 0, legs 2 and 3 at PI, legs 4 and 5 at 2PI, so neighbouring pairs
            // alternate, scaled by walk speed.
            leg.f_104204_ = side * ((i - 1) / 2 - 1.5f) * .35f
                    + (float) Math.cos(walk * .6662f + (i / 2) * Math.PI) * speed * .4f;
            // Roll tilts odd legs by -0.35 and even legs by 0.35, plus a smaller walking wobble.
            leg.f_104205_ = side * .35f + (float) Math.sin(walk * .6662f + i) * speed * .2f;
        }
        queen.m_171324_("armRight").f_104203_ = (float) Math.cos(walk * .6662f) * speed * .6f;
        // Arms swing in opposite phase; the check below overrides both with a fixed -1.2.
        queen.m_171324_("armLeft").f_104203_ = -queen.m_171324_("armRight").f_104203_;
        if (player.m_6067_() || player.m_21255_()) {
            queen.m_171324_("armLeft").f_104203_ = -1.2f;
            queen.m_171324_("armRight").f_104203_ = -1.2f;
        }

        // The shared player model is refreshed each frame because the elytra and cape layers read
        // their pose from it through the parent.
        playerModel.f_102610_ = false;
        playerModel.f_102609_ = player.m_20159_();
        playerModel.f_102817_ = player.m_6047_();
        playerModel.m_6973_(player, walk, speed, player.f_19797_ + tick, headYaw, pitch);
        queen.m_104301_(pose, buffers.m_6299_(RenderType.m_110458_(texture)), light, OverlayTexture.f_118083_);
        armor.m_6494_(pose, buffers, light, player, walk, speed, tick, player.f_19797_ + tick, headYaw, pitch);
        // Wings and cape get their own pushed pose, offset 0.1875 in y and z and scaled to 0.9,
        // popped before the held items so those use the unscaled queen pose.
        pose.m_85836_();
        pose.m_85837_(0, .1875, -.1875);
        pose.m_85841_(.9f, .9f, .9f);
        wings.m_6494_(pose, buffers, light, player, walk, speed, tick, player.f_19797_ + tick, headYaw, pitch);
        cape.m_6494_(pose, buffers, light, player, walk, speed, tick, player.f_19797_ + tick, headYaw, pitch);
        pose.m_85849_();
        if (skin) {
            boolean slim = player.m_108564_().equals("slim");
            playerModel = new PlayerModel<>(mc.m_167973_().m_171103_(slim ? ModelLayers.f_171166_
                    : ModelLayers.f_171162_), slim);
            playerModel.m_6973_(player, walk, speed, player.f_19797_ + tick, headYaw, pitch);
            playerModel.f_102814_.f_104207_ = playerModel.f_102813_.f_104207_ =
                    playerModel.f_103376_.f_104207_ = playerModel.f_103377_.f_104207_ = false;
            pose.m_85836_();
            pose.m_85837_(0, .1875, -.1875);
            pose.m_85841_(.9f, .9f, .9f);
            playerModel.m_7695_(pose, buffers.m_6299_(RenderType.m_110458_(player.m_108560_())),
                    light, OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);
            pose.m_85849_();
        }
        // The main hand is drawn first, then the off hand; empty stacks are skipped.
        for (boolean left : new boolean[]{false, true}) {
            ItemStack stack = left ? player.m_21206_() : player.m_21205_();
            if (stack.m_41619_()) continue;
            pose.m_85836_();
            // The item is placed at the queen arm part's transform, moved 0.5625 along it and
            // turned so the third-person hand display applies.
            queen.m_171324_(left ? "armLeft" : "armRight").m_104299_(pose);
            pose.m_85837_(0, .5625, 0);
            pose.m_252781_(Axis.f_252529_.m_252977_(-90f));
            pose.m_252781_(Axis.f_252436_.m_252977_(180f));
            mc.f_91063_.f_109055_.m_269530_(player, stack, left
                    ? ItemDisplayContext.THIRD_PERSON_LEFT_HAND : ItemDisplayContext.THIRD_PERSON_RIGHT_HAND,
                    left, pose, buffers, light);
            pose.m_85849_();
        }
        pose.m_85849_();
    }
}
