/*
 * Lays out a fly on a 64 by 32 texture once, in the constructor, as one flat root. Each frame
 * m_6973_ turns the head and mouth, beats the wings and swings the legs through the InsectPoses
 * helpers, and m_7695_ then draws the root as posed.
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
import net.minecraft.world.entity.Entity;

// A fly: head with a mouth, body, two wings and six legs. The mouth shares the head's pivot and
// follows its turn; the wings beat with age.
public final class OriginalFlyModel<T extends Entity> extends EntityModel<T> {
    private final ModelPart root;

    public OriginalFlyModel() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition parts = mesh.m_171576_();
        // The mouth uses this same pose, so copying the head's turn onto it in look keeps the
        // mouth on the face.
        PartPose head = PartPose.m_171419_(0, 17, -4);
        parts.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4, -4, -6, 8, 7, 6), head);
        parts.m_171599_("mouth", CubeListBuilder.m_171558_().m_171514_(28, 0).m_171481_(-1, 2, -7, 2, 3, 2), head);
        parts.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 13).m_171481_(-4, -4, 0, 8, 7, 11), PartPose.m_171419_(0, 17, -4));
        // The wings hinge at y 13 above the body, 2 pixels either side of the middle, each
        // reaching 10 pixels outward, wing2 on the positive x side.
        parts.m_171599_("wing1", CubeListBuilder.m_171558_().m_171514_(38, 8).m_171481_(-10, 0, 0, 10, 1, 6), PartPose.m_171419_(-2, 13, -2));
        parts.m_171599_("wing2", CubeListBuilder.m_171558_().m_171514_(38, 8).m_171480_().m_171481_(0, 0, 0, 10, 1, 6), PartPose.m_171419_(2, 13, -2));
        // Odd legs reach out on the negative x side, even legs on the positive side; 1 and 2 in front.
        for (int i = 1; i <= 6; i++) parts.m_171599_("leg" + i, CubeListBuilder.m_171558_().m_171514_(38, 0)
                .m_171481_(i % 2 == 1 ? -8 : 0, -0.5F, -0.5F, 8, 1, 1), PartPose.m_171419_(i % 2 == 1 ? -3 : 3, 20, (i - 1) / 2 * 3 - 2));
        root = LayerDefinition.m_171565_(mesh, 64, 32).m_171564_();
    }

    ModelPart attachmentRoot() { return root; }

    @Override public void m_6973_(T entity, float limb, float amount, float age, float yaw, float pitch) {
        InsectPoses.look(root, yaw, pitch, "mouth");
        // wing1's roll is cos(age * 2.4) * 0.5 and wing2's is its negative, so at age 0 they sit
        // at 0.5 and -0.5 radians, and one full beat takes about 2.62 age units.
        InsectPoses.flap(root, age, 2.4F, 0.5F);
        InsectPoses.walk(root, limb, amount);
    }

    @Override public void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float red, float green, float blue, float alpha) {
        root.m_104306_(pose, buffer, light, overlay, red, green, blue, alpha);
    }
}
