// Plain stand-in for the real net.minecraft.client.model.GhastModel.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.Entity;

// One cube body, standing on y = 24; nothing moves.
public class GhastModel<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root;

    public GhastModel(ModelPart root) { this.root = root; }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        mesh.m_171576_().m_171599_("body", HumanoidModel.box(-8, -16, -8, 16, 16, 16, CubeDeformation.NONE), PartPose.m_171419_(0, 24, 0));
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    @Override public ModelPart m_142109_() { return root; } // root
    /**
     * This stub's setupAnim does nothing, unlike the real GhastModel, which sways its nine
     * tentacles over time.
     */
    @Override public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {} // setupAnim
}
