// Plain stand-in for the real net.minecraft.client.model.PlayerModel.
package net.minecraft.client.model;

import com.google.common.collect.Iterables;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.LivingEntity;

// The humanoid with the skin's outer layer (sleeves, pants, jacket) following the limbs, and the cloak.
public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    public final ModelPart leftSleeve, rightSleeve, jacket, cloak;
    public final ModelPart f_103376_; // leftPants
    public final ModelPart f_103377_; // rightPants

    public PlayerModel(ModelPart root, boolean slim) { // slim arms come from the slim layer's mesh
        super(root, RenderType::m_110458_);
        leftSleeve = root.m_171324_("left_sleeve"); rightSleeve = root.m_171324_("right_sleeve");
        f_103376_ = root.m_171324_("left_pants"); f_103377_ = root.m_171324_("right_pants");
        jacket = root.m_171324_("jacket"); cloak = root.m_171324_("cloak");
    }

    public static MeshDefinition createMesh(CubeDeformation grow, boolean slim) {
        MeshDefinition mesh = HumanoidModel.m_170681_(grow, 0F);
        PartDefinition root = mesh.m_171576_();
        float arm = slim ? 3 : 4, armY = slim ? 2.5F : 2F;
        root.m_171599_("cloak", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5, 0, -1, 10, 16, 1, grow), PartPose.m_171419_(0, 0, 0));
        root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(32, 48).m_171488_(-1, -2, -2, arm, 12, 4, grow), PartPose.m_171419_(5, armY, 0));
        root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(1 - arm, -2, -2, arm, 12, 4, grow), PartPose.m_171419_(-5, armY, 0));
        root.m_171599_("left_sleeve", CubeListBuilder.m_171558_().m_171514_(48, 48).m_171488_(-1, -2, -2, arm, 12, 4, grow.extend(0.25F)), PartPose.m_171419_(5, armY, 0));
        root.m_171599_("right_sleeve", CubeListBuilder.m_171558_().m_171514_(40, 32).m_171488_(1 - arm, -2, -2, arm, 12, 4, grow.extend(0.25F)), PartPose.m_171419_(-5, armY, 0));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(16, 48).m_171488_(-2, 0, -2, 4, 12, 4, grow), PartPose.m_171419_(1.9F, 12, 0));
        root.m_171599_("left_pants", CubeListBuilder.m_171558_().m_171514_(0, 48).m_171488_(-2, 0, -2, 4, 12, 4, grow.extend(0.25F)), PartPose.m_171419_(1.9F, 12, 0));
        root.m_171599_("right_pants", CubeListBuilder.m_171558_().m_171514_(0, 32).m_171488_(-2, 0, -2, 4, 12, 4, grow.extend(0.25F)), PartPose.m_171419_(-1.9F, 12, 0));
        root.m_171599_("jacket", CubeListBuilder.m_171558_().m_171514_(16, 32).m_171488_(-4, 0, -2, 8, 12, 4, grow.extend(0.25F)), PartPose.f_171404_);
        return mesh;
    }

    @Override protected Iterable<ModelPart> m_5608_() { return Iterables.concat(super.m_5608_(), List.of(f_103376_, f_103377_, leftSleeve, rightSleeve, jacket)); } // bodyParts

    @Override public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) { // setupAnim
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        f_103376_.m_104315_(f_102814_); f_103377_.m_104315_(f_102813_);
        leftSleeve.m_104315_(f_102812_); rightSleeve.m_104315_(f_102811_);
        jacket.m_104315_(f_102810_);
        cloak.f_104201_ = f_102817_ ? 2F : 0F;
    }

    @Override public void setAllVisible(boolean visible) {
        super.setAllVisible(visible);
        leftSleeve.f_104207_ = rightSleeve.f_104207_ = f_103376_.f_104207_ = f_103377_.f_104207_ = jacket.f_104207_ = visible;
    }
    public void renderCloak(PoseStack pose, VertexConsumer out, int light, int overlay) { cloak.m_104301_(pose, out, light, overlay); }
}
