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
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

// A bee: head with two antennae and two lashes, thorax, striped abdomen with a sting, two wings, two
// arms and four legs. Each arm carries a bucket by its handle: handle1 and bucket2 on the right
// arm, handle2 and bucket1 on the left. The head parts follow the head, the buckets their arm.
public final class OriginalBeeModel<T extends Entity> extends EntityModel<T> {
    private final ModelPart root;

    public OriginalBeeModel() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition parts = mesh.m_171576_();
        PartPose head = PartPose.m_171419_(0, 14, -4);
        parts.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-3, -3, -5, 6, 6, 5), head);
        parts.m_171599_("antenna1", CubeListBuilder.m_171558_().m_171514_(0, 11).m_171481_(-2, -7, -5, 1, 4, 1), head);
        parts.m_171599_("antenna2", CubeListBuilder.m_171558_().m_171514_(0, 11).m_171480_().m_171481_(1, -7, -5, 1, 4, 1), head);
        parts.m_171599_("lash1", CubeListBuilder.m_171558_().m_171514_(4, 11).m_171481_(-3, -2, -6, 2, 1, 1), head);
        parts.m_171599_("lash2", CubeListBuilder.m_171558_().m_171514_(4, 11).m_171480_().m_171481_(1, -2, -6, 2, 1, 1), head);
        parts.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171481_(-3, -3, 0, 6, 6, 6), PartPose.m_171419_(0, 14, -4));
        parts.m_171599_("abdomen", CubeListBuilder.m_171558_().m_171514_(24, 12).m_171481_(-4, -3, 0, 8, 7, 9)
                .m_171514_(30, 0).m_171481_(-0.5F, 0, 9, 1, 1, 2), PartPose.m_171423_(0, 14, 2, -0.4F, 0, 0));
        parts.m_171599_("wing1", CubeListBuilder.m_171558_().m_171514_(40, 4).m_171481_(-10, 0, 0, 10, 1, 5), PartPose.m_171419_(-2, 11, -3));
        parts.m_171599_("wing2", CubeListBuilder.m_171558_().m_171514_(40, 4).m_171480_().m_171481_(0, 0, 0, 10, 1, 5), PartPose.m_171419_(2, 11, -3));
        PartPose right = PartPose.m_171419_(-3, 15, -2), left = PartPose.m_171419_(3, 15, -2);
        parts.m_171599_("rightArm", CubeListBuilder.m_171558_().m_171514_(56, 0).m_171481_(-1, 0, -1, 1, 6, 1), right);
        parts.m_171599_("leftArm", CubeListBuilder.m_171558_().m_171514_(56, 0).m_171480_().m_171481_(0, 0, -1, 1, 6, 1), left);
        parts.m_171599_("handle1", CubeListBuilder.m_171558_().m_171514_(50, 8).m_171481_(-2, 6, -2, 3, 1, 3), right);
        parts.m_171599_("bucket2", CubeListBuilder.m_171558_().m_171514_(40, 10).m_171481_(-3, 7, -3, 5, 4, 5), right);
        parts.m_171599_("handle2", CubeListBuilder.m_171558_().m_171514_(50, 8).m_171480_().m_171481_(-1, 6, -2, 3, 1, 3), left);
        parts.m_171599_("bucket1", CubeListBuilder.m_171558_().m_171514_(40, 10).m_171480_().m_171481_(-2, 7, -3, 5, 4, 5), left);
        // Odd legs reach out on the negative x side, even legs on the positive side; 1 and 2 in front.
        for (int i = 1; i <= 4; i++) parts.m_171599_("leg" + i, CubeListBuilder.m_171558_().m_171514_(40, 0)
                .m_171481_(i % 2 == 1 ? -9 : 0, -0.5F, -0.5F, 9, 1, 1), PartPose.m_171419_(i % 2 == 1 ? -2 : 2, 16, (i - 1) / 2 * 2));
        // Texture coordinates are laid out on a 64 by 32 sheet.
        root = LayerDefinition.m_171565_(mesh, 64, 32).m_171564_();
    }

    ModelPart attachmentRoot() { return root; }

    @Override public void m_6973_(T entity, float limb, float amount, float age, float yaw, float pitch) {
        ModelPart right = root.m_171324_("rightArm"), left = root.m_171324_("leftArm");
        InsectPoses.look(root, yaw, pitch, "antenna1", "antenna2", "lash1", "lash2");
        InsectPoses.flap(root, age, 2.1F, 0.6F);
        // The arms reach a little forwards and swing against each other while walking.
        right.f_104203_ = -0.4F + Mth.m_14089_(limb * 0.6662F) * 0.6F * amount;
        left.f_104203_ = -0.4F - Mth.m_14089_(limb * 0.6662F) * 0.6F * amount;
        root.m_171324_("handle1").m_104315_(right);
        root.m_171324_("bucket2").m_104315_(right);
        root.m_171324_("handle2").m_104315_(left);
        root.m_171324_("bucket1").m_104315_(left);
        // The front pair points a little forwards and the rear pair backwards, swinging half a cycle
        // apart, each leg mirroring its partner.
        for (int i = 1; i <= 4; i++) {
            ModelPart leg = root.m_171324_("leg" + i);
            float side = i % 2 == 1 ? -1 : 1, phase = (i - 1) / 2 * 3.1415927F;
            leg.f_104204_ = side * ((i - 1) / 2 - 0.5F) * -0.6F + side * Mth.m_14089_(limb * 1.3324F + phase) * 0.4F * amount;
            leg.f_104205_ = side * 0.5F - side * Math.abs(Mth.m_14031_(limb * 0.6662F + phase)) * 0.3F * amount;
        }
    }

    @Override public void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float red, float green, float blue, float alpha) {
        root.m_104306_(pose, buffer, light, overlay, red, green, blue, alpha);
    }
}
