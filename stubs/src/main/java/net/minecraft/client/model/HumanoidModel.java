// Plain stand-in for the real net.minecraft.client.model.HumanoidModel.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;

// Head, hat, body, two arms and two legs, one box each, read by name from the root. The head turns
// with the head yaw and pitch; walking swings each arm with the opposite leg.
public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> implements ArmedModel {
    public final ModelPart f_102808_; // head
    public final ModelPart f_102809_; // hat
    public final ModelPart f_102810_; // body
    public final ModelPart f_102811_; // rightArm
    public final ModelPart f_102812_; // leftArm
    public final ModelPart f_102813_; // rightLeg
    public final ModelPart f_102814_; // leftLeg
    public boolean f_102817_; // crouching
    protected final List<ModelPart> parts;

    public HumanoidModel(ModelPart root) {
        f_102808_ = root.m_171324_("head"); f_102809_ = root.m_171324_("hat"); f_102810_ = root.m_171324_("body");
        f_102811_ = root.m_171324_("right_arm"); f_102812_ = root.m_171324_("left_arm");
        f_102813_ = root.m_171324_("right_leg"); f_102814_ = root.m_171324_("left_leg");
        parts = new ArrayList<>(List.of(f_102808_, f_102809_, f_102810_, f_102811_, f_102812_, f_102813_, f_102814_));
    }

    // The figure stands 32 units tall on y = 24 + yOffset (y grows downwards), where the renderer puts the
    // ground; the head, body and arms hang from y = yOffset.
    public static MeshDefinition m_170681_(CubeDeformation grow, float yOffset) { // createMesh
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("head", box(-4, -8, -4, 8, 8, 8, grow), PartPose.m_171419_(0, yOffset, 0));
        root.m_171599_("hat", box(-4, -8, -4, 8, 8, 8, grow), PartPose.m_171419_(0, yOffset, 0));
        root.m_171599_("body", box(-4, 0, -2, 8, 12, 4, grow), PartPose.m_171419_(0, yOffset, 0));
        root.m_171599_("right_arm", box(-2, 0, -2, 4, 12, 4, grow), PartPose.m_171419_(-6, yOffset, 0));
        root.m_171599_("left_arm", box(-2, 0, -2, 4, 12, 4, grow), PartPose.m_171419_(6, yOffset, 0));
        root.m_171599_("right_leg", box(-2, 0, -2, 4, 12, 4, grow), PartPose.m_171419_(-2, 12 + yOffset, 0));
        root.m_171599_("left_leg", box(-2, 0, -2, 4, 12, 4, grow), PartPose.m_171419_(2, 12 + yOffset, 0));
        return mesh;
    }
    static CubeListBuilder box(float x, float y, float z, float width, float height, float depth, CubeDeformation grow) { return CubeListBuilder.m_171558_().m_171488_(x, y, z, width, height, depth, grow); }

    @Override public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) { // setupAnim
        f_102808_.f_104204_ = f_102809_.f_104204_ = (float) Math.toRadians(netHeadYaw);
        f_102808_.f_104203_ = f_102809_.f_104203_ = (float) Math.toRadians(headPitch);
        float swing = (float) Math.cos(limbSwing) * limbSwingAmount;
        f_102811_.f_104203_ = f_102814_.f_104203_ = swing;
        f_102812_.f_104203_ = f_102813_.f_104203_ = -swing;
    }
    @Override public void m_7695_(PoseStack pose, VertexConsumer out, int light, int overlay, float red, float green, float blue, float alpha) { // renderToBuffer
        for (ModelPart part : parts) part.m_104306_(pose, out, light, overlay, red, green, blue, alpha);
    }
    @Override public void m_6002_(HumanoidArm arm, PoseStack pose) { (arm == HumanoidArm.LEFT ? f_102812_ : f_102811_).m_104299_(pose); } // translateToHand

    public void setAllVisible(boolean visible) { for (ModelPart part : parts) part.f_104207_ = visible; }
    // Poses the other model's seven humanoid parts (the first in each list) like this one's.
    public void copyPropertiesTo(HumanoidModel<T> other) { for (int i = 0; i < 7; i++) other.parts.get(i).m_104315_(parts.get(i)); }
}
