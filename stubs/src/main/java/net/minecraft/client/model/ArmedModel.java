// Plain stand-in for the real net.minecraft.client.model.ArmedModel.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.world.entity.HumanoidArm;

// A model that can move the pose to one of its hands.
public interface ArmedModel {
    void m_6002_(HumanoidArm arm, PoseStack pose); // translateToHand
}
