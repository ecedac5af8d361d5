// Plain stand-in for the real net.minecraft.client.model.ElytraModel.
package net.minecraft.client.model;

import java.util.List;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;

// Two wings on the back: folded when standing, spread back while gliding.
public class ElytraModel<T extends LivingEntity> extends AgeableListModel<T> {
    private final ModelPart leftWing, rightWing;

    public ElytraModel(ModelPart root) { leftWing = root.m_171324_("left_wing"); rightWing = root.m_171324_("right_wing"); }

    public static LayerDefinition createLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        CubeDeformation grow = new CubeDeformation(1F);
        root.m_171599_("left_wing", CubeListBuilder.m_171558_().m_171514_(22, 0).m_171488_(-10, 0, 0, 10, 20, 2, grow), PartPose.m_171423_(5, 0, 0, 0.2617994F, 0, -0.2617994F));
        root.m_171599_("right_wing", CubeListBuilder.m_171558_().m_171514_(22, 0).m_171480_().m_171488_(0, 0, 0, 10, 20, 2, grow), PartPose.m_171423_(-5, 0, 0, 0.2617994F, 0, 0.2617994F));
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    @Override protected Iterable<ModelPart> m_5607_() { return List.of(); } // headParts
    @Override protected Iterable<ModelPart> m_5608_() { return List.of(leftWing, rightWing); } // bodyParts
    @Override public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) { // setupAnim
        boolean gliding = entity.m_21255_();
        leftWing.f_104203_ = gliding ? 0.5235988F : 0.2617994F;
        leftWing.f_104205_ = gliding ? -(float) Math.PI / 2F : -0.2617994F;
        leftWing.f_104201_ = entity.m_6047_() ? 3F : 0F;
        rightWing.f_104203_ = leftWing.f_104203_; rightWing.f_104205_ = -leftWing.f_104205_; rightWing.f_104201_ = leftWing.f_104201_;
    }
}
