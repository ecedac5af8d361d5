// Plain stand-in for the real net.minecraft.client.model.PlayerModel.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.LivingEntity;

// The humanoid with the skin's outer layer on the legs (pants), which follows the legs.
public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    public final ModelPart f_103376_; // leftPants
    public final ModelPart f_103377_; // rightPants

    public PlayerModel(ModelPart root, boolean slim) { // every skin is drawn with the one arm width
        super(root);
        f_103376_ = root.m_171324_("left_pants"); f_103377_ = root.m_171324_("right_pants");
        parts.add(f_103376_); parts.add(f_103377_);
    }

    public static LayerDefinition createLayer() {
        MeshDefinition mesh = HumanoidModel.m_170681_(CubeDeformation.NONE, 0F);
        CubeDeformation outer = new CubeDeformation(0.5F);
        mesh.m_171576_().m_171599_("left_pants", box(-2, 0, -2, 4, 12, 4, outer), PartPose.m_171419_(2, 12, 0));
        mesh.m_171576_().m_171599_("right_pants", box(-2, 0, -2, 4, 12, 4, outer), PartPose.m_171419_(-2, 12, 0));
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) { // setupAnim
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        f_103376_.m_104315_(f_102814_); f_103377_.m_104315_(f_102813_);
    }
}
