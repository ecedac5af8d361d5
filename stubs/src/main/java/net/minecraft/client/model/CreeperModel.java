// Plain stand-in for the real net.minecraft.client.model.CreeperModel.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

// A head on a body over four legs, one box each; the head turns with the head yaw and pitch, and
// walking swings the front legs against the hind ones.
public class CreeperModel<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root, head;
    private final ModelPart[] legs = new ModelPart[4];

    public CreeperModel(ModelPart root) {
        this.root = root; head = root.m_171324_("head");
        for (int i = 0; i < 4; i++) legs[i] = root.m_171324_("leg" + i);
    }

    // Legs 0 and 1 at the front, 2 and 3 behind; it stands on y = 24.
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("head", HumanoidModel.box(-4, -8, -4, 8, 8, 8, CubeDeformation.NONE), PartPose.m_171419_(0, 4, 0));
        root.m_171599_("body", HumanoidModel.box(-4, 0, -2, 8, 12, 4, CubeDeformation.NONE), PartPose.m_171419_(0, 4, 0));
        for (int i = 0; i < 4; i++) root.m_171599_("leg" + i, HumanoidModel.box(-2, 0, -2, 4, 8, 4, CubeDeformation.NONE), PartPose.m_171419_(i % 2 == 0 ? -2 : 2, 16, i < 2 ? -4 : 4));
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    @Override public ModelPart m_142109_() { return root; } // root
    @Override public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) { // setupAnim
        head.f_104204_ = (float) Math.toRadians(netHeadYaw);
        head.f_104203_ = (float) Math.toRadians(headPitch);
        float swing = (float) Math.cos(limbSwing) * limbSwingAmount;
        for (int i = 0; i < 4; i++) legs[i].f_104203_ = i < 2 ? swing : -swing;
    }
}
