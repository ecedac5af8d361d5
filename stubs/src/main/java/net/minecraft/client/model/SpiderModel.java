// Plain stand-in for the real net.minecraft.client.model.SpiderModel.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

// A head before a body with four legs a side, one box each; the head turns with the head yaw and
// pitch, and walking swings neighbouring pairs of legs against each other.
public class SpiderModel<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root, head;
    private final ModelPart[] legs = new ModelPart[8];

    public SpiderModel(ModelPart root) {
        this.root = root; head = root.m_171324_("head");
        for (int i = 0; i < 8; i++) legs[i] = root.m_171324_("leg" + i);
    }

    // Even legs on the right (-x), odd on the left, front to back in pairs; it stands on y = 24.
    public static LayerDefinition m_170985_() { // createSpiderBodyLayer
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("head", HumanoidModel.box(-4, -4, -8, 8, 8, 8, CubeDeformation.NONE), PartPose.m_171419_(0, 16, -6));
        root.m_171599_("body", HumanoidModel.box(-5, -4, -6, 10, 8, 12, CubeDeformation.NONE), PartPose.m_171419_(0, 16, 0));
        for (int i = 0; i < 8; i++) root.m_171599_("leg" + i, HumanoidModel.box(i % 2 == 0 ? -16 : 0, -1, -1, 16, 2, 2, CubeDeformation.NONE), PartPose.m_171419_(i % 2 == 0 ? -5 : 5, 16, i / 2 * 2 - 3));
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    @Override public ModelPart m_142109_() { return root; } // root
    @Override public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) { // setupAnim
        head.f_104204_ = (float) Math.toRadians(netHeadYaw);
        head.f_104203_ = (float) Math.toRadians(headPitch);
        float swing = (float) Math.cos(limbSwing) * limbSwingAmount;
        for (int i = 0; i < 8; i++) legs[i].f_104204_ = i / 2 % 2 == 0 ? swing : -swing;
    }
}
