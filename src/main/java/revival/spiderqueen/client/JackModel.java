/*
 * Builds a fixed cube model for Jack on a 64×32 texture, where only the head follows the look
 * angles. The constructor defines every part once. The pose method writes yaw and pitch, converted
 * from degrees to radians, onto the head. The draw method renders the whole tree from root, so
 * headTop, the head's only child, turns with it while all other parts stay put.
 */
package revival.spiderqueen.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

import revival.spiderqueen.Jack;

public final class JackModel extends EntityModel<Jack> {
    private final ModelPart root;

    public JackModel() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition parts = mesh.m_171576_();
        // The head pivots at (0, 16, -1), and its 8×8×8 box runs from -8 to 0 in Y, so it sits
        // above the pivot.
        PartDefinition head = parts.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171480_().m_171481_(-4, -8, -4, 8, 8, 8),
                PartPose.m_171423_(0, 16, -1, 0, 0, 0));
        // All three body parts share the pivot (0, 17, 0) and a π/4 tilt.
        parts.m_171599_("body1", CubeListBuilder.m_171558_().m_171514_(0, 16)
                .m_171480_().m_171481_(-3, 0, -8, 6, 8, 8), PartPose.m_171423_(0, 17, 0, (float) Math.PI / 4F, 0, 0));
        // The neck hangs on root rather than on head, so it does not turn when the head does.
        parts.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(0, 4)
                .m_171480_().m_171481_(-1, 0, -1, 2, 2, 2), PartPose.m_171423_(0, 16, -1, 0, 0, 0));
        // As a child of head, headTop picks up every head rotation.
        head.m_171599_("headTop", CubeListBuilder.m_171558_().m_171514_(0, 0)
                .m_171480_().m_171481_(-1, -10, -1, 2, 2, 2), PartPose.f_171404_);
        parts.m_171599_("body3", CubeListBuilder.m_171558_().m_171514_(2, 18)
                .m_171480_().m_171481_(-1, 1, -6, 6, 6, 6), PartPose.m_171423_(0, 17, 0, (float) Math.PI / 4F, 0, 0));
        // body2 and body3 use the same texture offset (2, 18), so they show the same texture area.
        parts.m_171599_("body2", CubeListBuilder.m_171558_().m_171514_(2, 18)
                .m_171480_().m_171481_(-5, 1, -7, 6, 6, 6), PartPose.m_171423_(0, 17, 0, (float) Math.PI / 4F, 0, 0));
        // Arm, hand and lantern share the pivot (4, 21, -1). The arm is tilted -1.745329 and the
        // other two -1.570796, and since all three hang on root, none of them follows the head.
        parts.m_171599_("arm", CubeListBuilder.m_171558_().m_171514_(28, 22)
                .m_171480_().m_171481_(-1, -1, -2, 1, 8, 2), PartPose.m_171423_(4, 21, -1, -1.745329F, 0, 0));
        parts.m_171599_("hand", CubeListBuilder.m_171558_().m_171514_(32, 10)
                .m_171480_().m_171481_(-2, 6, -3, 3, 3, 3), PartPose.m_171423_(4, 21, -1, -1.570796F, 0, 0));
        parts.m_171599_("lantern", CubeListBuilder.m_171558_().m_171514_(34, 24)
                .m_171480_().m_171481_(-2, 6, 0, 3, 3, 5), PartPose.m_171423_(4, 21, -1, -1.570796F, 0, 0));
        root = LayerDefinition.m_171565_(mesh, 64, 32).m_171564_();
    }

    @Override public void m_6973_(Jack jack, float walk, float speed, float age, float yaw, float pitch) {
        // The factor is π/180, so a yaw of 45 gives about 0.785 on f_104204_, and the pitch is
        // converted the same way for f_104203_.
        root.m_171324_("head").f_104204_ = yaw * 0.017453292F;
        root.m_171324_("head").f_104203_ = pitch * 0.017453292F;
    }

    @Override public void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay,
                                  float red, float green, float blue, float alpha) {
        // Colour and alpha are passed through unchanged to every part.
        root.m_104306_(pose, buffer, light, overlay, red, green, blue, alpha);
    }
}
