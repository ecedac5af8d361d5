// Plain stand-in for the real net.minecraft.client.renderer.entity.layers.ItemInHandLayer.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

// Draws the main-hand item at the model's right hand and the off-hand item at its left.
public class ItemInHandLayer<T extends LivingEntity, M extends EntityModel<T> & ArmedModel> extends RenderLayer<T, M> {
    private final ItemInHandRenderer itemInHandRenderer;

    public ItemInHandLayer(RenderLayerParent<T, M> renderer, ItemInHandRenderer itemInHandRenderer) { super(renderer); this.itemInHandRenderer = itemInHandRenderer; }

    @Override public void m_6494_(PoseStack pose, MultiBufferSource buffers, int light, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) { // render
        for (HumanoidArm arm : HumanoidArm.values()) {
            // Right always takes the main hand; the game swaps them for a left main arm.
            ItemStack stack = arm == HumanoidArm.RIGHT ? entity.m_21205_() : entity.m_21206_();
            if (stack.m_41619_()) continue;
            pose.m_85836_();
            // The game rotates and shifts the pose further here; the stub does not.
            m_117386_().m_6002_(arm, pose);
            itemInHandRenderer.m_269530_(entity, stack, arm == HumanoidArm.LEFT ? ItemDisplayContext.THIRD_PERSON_LEFT_HAND : ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, arm == HumanoidArm.LEFT, pose, buffers, light);
            pose.m_85849_();
        }
    }
}
