// Plain stand-in for the real net.minecraft.client.model.SpiderModel.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

// Head, neck and body with four legs a side splayed out; walking swings the legs in alternating pairs.
public class SpiderModel<T extends net.minecraft.world.entity.Entity> extends HierarchicalModel<T> {
    private static final String[] LEGS = {"right_hind_leg", "left_hind_leg", "right_middle_hind_leg", "left_middle_hind_leg", "right_middle_front_leg", "left_middle_front_leg", "right_front_leg", "left_front_leg"};
    private final ModelPart root, head;
    private final ModelPart[] legs = new ModelPart[8];

    public SpiderModel(ModelPart root) {
        this.root = root; head = root.m_171324_("head");
        for (int i = 0; i < 8; i++) legs[i] = root.m_171324_(LEGS[i]);
    }

    public static LayerDefinition m_170985_() { // createSpiderBodyLayer
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(32, 4).m_171481_(-4, -4, -8, 8, 8, 8), PartPose.m_171419_(0, 15, -3));
        root.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-3, -3, -3, 6, 6, 6), PartPose.m_171419_(0, 15, 0));
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171481_(-5, -4, -6, 10, 8, 12), PartPose.m_171419_(0, 15, 9));
        for (int i = 0; i < 8; i++) {
            boolean right = i % 2 == 0;
            root.m_171599_(LEGS[i], CubeListBuilder.m_171558_().m_171514_(18, 0).m_171481_(right ? -15 : -1, -1, -1, 16, 2, 2), PartPose.m_171419_(right ? -4 : 4, 15, 2 - i / 2));
        }
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    @Override public ModelPart m_142109_() { return root; } // root
    @Override public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) { // setupAnim
        head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        head.f_104203_ = headPitch * ((float) Math.PI / 180F);
        for (int i = 0; i < 8; i++) {
            int pair = i / 2;
            float side = i % 2 == 0 ? -1F : 1F, phase = pair * (float) Math.PI / 2F;
            float restYaw = (pair - 1.5F) * 0.5236F, restRoll = pair == 0 || pair == 3 ? 0.7853982F : 0.58119464F;
            legs[i].f_104204_ = -side * restYaw + side * (float) Math.cos(limbSwing * 1.3324F + phase) * 0.4F * limbSwingAmount;
            legs[i].f_104205_ = side * restRoll - side * Math.abs((float) Math.sin(limbSwing * 0.6662F + phase) * 0.4F) * limbSwingAmount;
        }
    }
}
