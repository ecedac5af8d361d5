// Plain stand-in for the real net.minecraft.client.renderer.ItemInHandRenderer.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

// Draws the items entities hold, through the item renderer.
public class ItemInHandRenderer {
    private final ItemRenderer itemRenderer;

    public ItemInHandRenderer(ItemRenderer itemRenderer) { this.itemRenderer = itemRenderer; }

    public void m_269530_(LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack pose, MultiBufferSource buffers, int light) { // renderItem
        // The game also hands the item renderer the entity's level, no overlay and a seed from the
        // entity's id; this stub passes none of them.
        if (!stack.m_41619_()) itemRenderer.renderStatic(entity, stack, context, leftHand, pose, buffers, light);
    }
}
