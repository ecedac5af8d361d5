// Plain stand-in for the real net.minecraft.client.model.GhastModel.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

// A cube body with nine tentacles hanging below that sway with age.
public class GhastModel<T extends net.minecraft.world.entity.Entity> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart[] tentacles = new ModelPart[9];

    public GhastModel(ModelPart root) {
        this.root = root;
        for (int i = 0; i < tentacles.length; i++) tentacles[i] = root.m_171324_("tentacle" + i);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-8, -8, -8, 16, 16, 16), PartPose.m_171419_(0, 17.6F, 0));
        for (int i = 0; i < 9; i++) {
            float x = ((i % 3) - 1) * 5F, z = (i / 3 - 1) * 5F;
            root.m_171599_("tentacle" + i, CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-1, 0, -1, 2, 9 + i % 4, 2), PartPose.m_171419_(x, 24.6F, z));
        }
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    @Override public ModelPart m_142109_() { return root; } // root
    @Override public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) { // setupAnim
        for (int i = 0; i < tentacles.length; i++) tentacles[i].f_104203_ = 0.2F * (float) Math.sin(ageInTicks * 0.3F + i) + 0.4F;
    }
}
