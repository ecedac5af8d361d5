/*
 * Lays out a beetle on a 64 by 32 texture once, in the constructor, as one flat root. Each frame
 * m_6973_ poses the head, horns and legs through the InsectPoses helpers before m_7695_ draws the
 * root as posed; the body is never turned.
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

// A beetle: head with three horns, a wide shelled body and six legs. The horns share the head's
// pivot and follow its turn; the two side horns rest tilted a further 25 degrees up.
public final class OriginalBeetleModel<T extends Entity> extends EntityModel<T> {
    private final ModelPart root;

    public OriginalBeetleModel() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition parts = mesh.m_171576_();
        PartPose head = PartPose.m_171419_(0, 18, -6);
        parts.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-3, -3, -4, 6, 5, 4), head);
        parts.m_171599_("horn1", CubeListBuilder.m_171558_().m_171514_(20, 0).m_171481_(-0.5F, -2, -9, 1, 1, 5), head);
        // The side horns share the head's pivot point but start tilted by 0.4363323 radians, 25
        // degrees, which m_6973_ has to restore each frame.
        parts.m_171599_("horn2", CubeListBuilder.m_171558_().m_171514_(20, 0).m_171481_(-2.5F, -2, -8, 1, 1, 4), PartPose.m_171423_(0, 18, -6, 0.4363323F, 0, 0));
        parts.m_171599_("horn3", CubeListBuilder.m_171558_().m_171514_(20, 0).m_171480_().m_171481_(1.5F, -2, -8, 1, 1, 4), PartPose.m_171423_(0, 18, -6, 0.4363323F, 0, 0));
        // The body box runs 13 long from the pivot at z -6, spanning z -6 to 7, where the leg
        // pairs attach at z -4, 0 and 4 from (i - 1) / 2 * 4 - 4.
        parts.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171481_(-6, -5, 0, 12, 7, 13), PartPose.m_171419_(0, 18, -6));
        // Odd legs reach out on the negative x side, even legs on the positive side; 1 and 2 in front.
        for (int i = 1; i <= 6; i++) parts.m_171599_("leg" + i, CubeListBuilder.m_171558_().m_171514_(40, 0)
                .m_171481_(i % 2 == 1 ? -10 : 0, -0.5F, -0.5F, 10, 1, 1), PartPose.m_171419_(i % 2 == 1 ? -4 : 4, 19, (i - 1) / 2 * 4 - 4));
        root = LayerDefinition.m_171565_(mesh, 64, 32).m_171564_();
    }

    ModelPart attachmentRoot() { return root; }

    @Override public void m_6973_(T entity, float limb, float amount, float age, float yaw, float pitch) {
        InsectPoses.look(root, yaw, pitch, "horn1", "horn2", "horn3");
        // look has just overwritten the horns' turn with the head's, dropping the tilt, so it is
        // added back here; since the copy resets it every frame, the += never builds up. Head
        // pitch 10 degrees gives 0.1745 on the head and 0.1745 + 0.4363 = 0.6109 on each side
        // horn.
        root.m_171324_("horn2").f_104203_ += 0.4363323F;
        root.m_171324_("horn3").f_104203_ += 0.4363323F;
        InsectPoses.walk(root, limb, amount);
    }

    @Override public void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float red, float green, float blue, float alpha) {
        root.m_104306_(pose, buffer, light, overlay, red, green, blue, alpha);
    }
}
