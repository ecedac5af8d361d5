// Plain stand-in for the real net.minecraft.client.renderer.entity.layers.ItemInHandLayer.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

// Draws the main-hand item in the right hand and the off-hand item in the left, at the model's hands.
public class ItemInHandLayer<T extends net.minecraft.world.entity.LivingEntity, M extends net.minecraft.client.model.EntityModel<T> & net.minecraft.client.model.ArmedModel> extends RenderLayer<T, M> {
    private final ItemInHandRenderer itemInHandRenderer;

    public ItemInHandLayer(RenderLayerParent<T, M> renderer, ItemInHandRenderer itemInHandRenderer) { super(renderer); this.itemInHandRenderer = itemInHandRenderer; }

    @Override public void m_6494_(PoseStack pose, MultiBufferSource buffers, int light, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) { // render
        renderArmWithItem(entity, entity.m_21205_(), HumanoidArm.RIGHT, pose, buffers, light);
        renderArmWithItem(entity, entity.m_21206_(), HumanoidArm.LEFT, pose, buffers, light);
    }

    protected void renderArmWithItem(T entity, ItemStack stack, HumanoidArm arm, PoseStack pose, MultiBufferSource buffers, int light) {
        if (stack.m_41619_()) return;
        boolean left = arm == HumanoidArm.LEFT;
        pose.m_85836_();
        m_117386_().m_6002_(arm, pose);
        pose.m_252781_(Axis.f_252529_.m_252977_(-90F));
        pose.m_252781_(Axis.f_252436_.m_252977_(180F));
        pose.m_252880_((left ? -1F : 1F) / 16F, 0.125F, -0.625F);
        itemInHandRenderer.m_269530_(entity, stack, left ? ItemDisplayContext.THIRD_PERSON_LEFT_HAND : ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, left, pose, buffers, light);
        pose.m_85849_();
    }
}
