/*
 * Lays out an ant on a 64 by 32 texture once, in the constructor, as one flat root whose parts are
 * all direct children. Each frame m_6973_ poses those parts through the InsectPoses helpers, and
 * m_7695_ then draws the root as posed, so both methods share the root and its part names.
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

// An ant: head with jaws and two antennae, thorax, abdomen and six legs. The jaws and antennae
// share the head's pivot and follow its turn.
public final class OriginalAntModel<T extends Entity> extends EntityModel<T> {
    /**
     * Flat part tree: the jaws and antennae are siblings of the head, not its children, so they
     * turn with it only because look copies the head's pose onto them.
     */
    private final ModelPart root;

    public OriginalAntModel() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition parts = mesh.m_171576_();
        PartPose head = PartPose.m_171419_(0, 19, -4);
        parts.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-3, -3, -6, 6, 5, 6), head);
        parts.m_171599_("jaws", CubeListBuilder.m_171558_().m_171514_(24, 0).m_171481_(-3, 0, -9, 6, 1, 3), head);
        parts.m_171599_("antenna1", CubeListBuilder.m_171558_().m_171514_(0, 11).m_171481_(-2, -8, -6, 1, 5, 1), head);
        parts.m_171599_("antenna2", CubeListBuilder.m_171558_().m_171514_(0, 11).m_171480_().m_171481_(1, -8, -6, 1, 5, 1), head);
        parts.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 17).m_171481_(-2, -2, 0, 4, 4, 5), PartPose.m_171419_(0, 19, -4));
        parts.m_171599_("abdomen", CubeListBuilder.m_171558_().m_171514_(24, 12).m_171481_(-4, -4, 0, 8, 7, 10), PartPose.m_171419_(0, 19, 1));
        // Odd legs reach out on the negative x side, even legs on the positive side; 1 and 2 in front.
        for (int i = 1; i <= 6; i++) parts.m_171599_("leg" + i, CubeListBuilder.m_171558_().m_171514_(40, 0)
                .m_171481_(i % 2 == 1 ? -10 : 0, -0.5F, -0.5F, 10, 1, 1), PartPose.m_171419_(i % 2 == 1 ? -2 : 2, 19, (i - 1) / 2 * 2 - 3));
        root = LayerDefinition.m_171565_(mesh, 64, 32).m_171564_();
    }

    /**
     * Returns the same root that m_6973_ poses, so a part looked up through it carries the current
     * frame's turn.
     */
    ModelPart attachmentRoot() { return root; }

    @Override public void m_6973_(T entity, float limb, float amount, float age, float yaw, float pitch) {
        // The head's yaw and pitch arrive in degrees and become radians, 30 degrees giving about
        // 0.524, before the head's pose is copied onto the jaws and both antennae.
        InsectPoses.look(root, yaw, pitch, "jaws", "antenna1", "antenna2");
        // With amount 0 the legs rest at their base spread, since walk sets each leg's turn
        // outright rather than adding to the last frame's.
        InsectPoses.walk(root, limb, amount);
    }

    @Override public void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float red, float green, float blue, float alpha) {
        root.m_104306_(pose, buffer, light, overlay, red, green, blue, alpha);
    }
}
