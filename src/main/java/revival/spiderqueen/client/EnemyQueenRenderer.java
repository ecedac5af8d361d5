/*
 * Renders enemy queens with a model built from QueenGeometry, a held-item layer and a skin texture
 * chosen by the queen's skin index. The model hides its player-style head, headwear, body and
 * arms. Each frame it aims the remaining head, swings the eight legs, and either raises the arms
 * or swings them, depending on whether the queen is ranged. The item layer finds hands through the
 * same arm parts the model animates, so held items follow the arm pose.
 */
package revival.spiderqueen.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.HumanoidArm;

import revival.spiderqueen.EnemyQueen;

public final class EnemyQueenRenderer extends MobRenderer<EnemyQueen, EnemyQueenRenderer.QueenModel> {
    public EnemyQueenRenderer(EntityRendererProvider.Context context) {
        super(context, new QueenModel(), 0.7F);
        m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
    }
    @Override public ResourceLocation m_5478_(EnemyQueen entity) {
        // File numbers start at 1: skin 0 loads spider-queen-1.png and skin 3 loads
        // spider-queen-4.png.
        return new ResourceLocation("sq", "textures/entities/spider-queen-" + (entity.skin() + 1) + ".png");
    }
    public static final class QueenModel extends EntityModel<EnemyQueen> implements ArmedModel {
        /**
         * Each model instance owns one baked part tree, and all animation writes straight into
         * these parts.
         */
        private final ModelPart root = QueenGeometry.bake();
        public QueenModel() {
            // These parts are hidden once at construction and are never made visible again in this
            // class.
            for (String name : new String[]{"playerHead","playerHeadwear","playerBody","playerArmLeft","playerArmRight"})
                root.m_171324_(name).f_104207_ = false;
        }
        @Override public void m_6973_(EnemyQueen queen, float limb, float speed, float age, float yaw, float pitch) {
            // Yaw and pitch arrive in degrees and are converted to radians.
            root.m_171324_("head").f_104204_ = yaw * 3.1415927F / 180F; root.m_171324_("head").f_104203_ = pitch * 3.1415927F / 180F;
            for (int i = 1; i <= 8; i++) {
                ModelPart leg = root.m_171324_("leg" + i);
                // Even-numbered legs get side +1 and odd ones get -1.
                float side = i % 2 == 0 ? 1 : -1;
                // (i - 1) / 2 is integer division, so legs 1 and 2 rest at -0.525 times side and
                // legs 7 and 8 at +0.525 times side, fanning the pairs apart. The cosine term adds
                // a swing scaled by speed.
                leg.f_104204_ = side * ((i - 1) / 2 - 1.5F) * 0.35F + (float) Math.cos(limb * 0.6662F + (i / 2) * Math.PI) * speed * 0.4F;
                leg.f_104205_ = side * 0.35F + (float) Math.sin(limb * 0.6662F + i) * speed * 0.2F;
            }
            // Ranged queens hold both arms up at a fixed -1.3; otherwise the arms swing with
            // walking speed.
            root.m_171324_("armRight").f_104203_ = queen.ranged() ? -1.3F : (float) Math.cos(limb * 0.6662F) * speed * 0.6F;
            // The left arm mirrors the right arm's angle set just above, so this line has to stay
            // after it.
            root.m_171324_("armLeft").f_104203_ = queen.ranged() ? -1.3F : -root.m_171324_("armRight").f_104203_;
        }
        @Override public void m_6002_(HumanoidArm arm, PoseStack poseStack) {
            // The same 0.26875 lift used when rendering is applied before moving to the arm, so
            // held items line up with the drawn arm.
            poseStack.m_85837_(0, .26875, 0); root.m_171324_(arm == HumanoidArm.LEFT ? "armLeft" : "armRight").m_104299_(poseStack);
        }
        @Override public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float red, float green, float blue, float alpha) {
            // The whole tree is lifted by 0.26875 inside a push and pop pair, so the offset does
            // not carry over to later layers.
            poseStack.m_85836_(); poseStack.m_85837_(0, .26875, 0); root.m_104306_(poseStack, buffer, light, overlay, red, green, blue, alpha); poseStack.m_85849_();
        }
    }
}
