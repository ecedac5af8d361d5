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

// A mandragora: a small root creature with a big head crowned by leaves, a body, two arms and two
// legs. The head turns with yaw and pitch; arms and legs swing while walking.
public final class OriginalMandragoraModel<T extends Entity> extends EntityModel<T> {
    private final ModelPart root;

    public OriginalMandragoraModel() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition parts = mesh.m_171576_();
        PartDefinition head = parts.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4, -7, -4, 8, 7, 8), PartPose.m_171419_(0, 12, 0));
        // The leaves are a child of the head, so they turn with it.
        head.m_171599_("leaves", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171481_(-1, -11, -1, 2, 4, 2)
                .m_171514_(40, 0).m_171481_(-4, -10, -0.5F, 8, 2, 1), PartPose.f_171404_);
        parts.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 15).m_171481_(-3, 0, -2, 6, 7, 4), PartPose.m_171419_(0, 12, 0));
        parts.m_171599_("rightArm", CubeListBuilder.m_171558_().m_171514_(20, 15).m_171481_(-2, 0, -1, 2, 6, 2), PartPose.m_171419_(-3, 12, 0));
        parts.m_171599_("leftArm", CubeListBuilder.m_171558_().m_171514_(20, 15).m_171480_().m_171481_(0, 0, -1, 2, 6, 2), PartPose.m_171419_(3, 12, 0));
        parts.m_171599_("rightLeg", CubeListBuilder.m_171558_().m_171514_(28, 15).m_171481_(-1, 0, -1, 2, 5, 2), PartPose.m_171419_(-1.5F, 19, 0));
        parts.m_171599_("leftLeg", CubeListBuilder.m_171558_().m_171514_(28, 15).m_171480_().m_171481_(-1, 0, -1, 2, 5, 2), PartPose.m_171419_(1.5F, 19, 0));
        // Texture coordinates are laid out on a 64 by 32 sheet.
        root = LayerDefinition.m_171565_(mesh, 64, 32).m_171564_();
    }

    @Override public void m_6973_(T entity, float limb, float amount, float age, float yaw, float pitch) { walk(root, limb, amount, yaw, pitch); }

    /**
     * The head follows the look and each arm swings with the opposite leg; the yuki walks the same
     * way.
     */
    static void walk(ModelPart root, float limb, float amount, float yaw, float pitch) {
        root.m_171324_("head").f_104204_ = yaw * 0.017453292F;
        root.m_171324_("head").f_104203_ = pitch * 0.017453292F;
        float swing = Mth.m_14089_(limb * 0.6662F) * amount;
        root.m_171324_("rightArm").f_104203_ = -swing;
        root.m_171324_("leftArm").f_104203_ = swing;
        root.m_171324_("rightLeg").f_104203_ = swing * 1.4F;
        root.m_171324_("leftLeg").f_104203_ = -swing * 1.4F;
    }

    @Override public void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float red, float green, float blue, float alpha) {
        root.m_104306_(pose, buffer, light, overlay, red, green, blue, alpha);
    }
}
