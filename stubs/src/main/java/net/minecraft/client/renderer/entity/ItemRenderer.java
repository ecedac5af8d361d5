// Plain stand-in for the real net.minecraft.client.renderer.entity.ItemRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import org.joml.Vector4f;

// Draws item stacks. Item models (JSON quads) are not read: a stack is one flat square a block wide,
// centred on the pose, in the block atlas, tinted by the client's item colour of its layer 0.
public class ItemRenderer {
    public void renderStatic(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack pose, MultiBufferSource buffers) {
        if (stack.m_41619_()) return;
        int tint = ItemColors.client().getColor(stack, 0);
        float red = tint == -1 ? 1F : (tint >> 16 & 255) / 255F, green = tint == -1 ? 1F : (tint >> 8 & 255) / 255F, blue = tint == -1 ? 1F : (tint & 255) / 255F;
        VertexConsumer buffer = buffers.m_6299_(RenderType.m_110452_(InventoryMenu.f_39692_));
        for (int k = 0; k < 4; k++) {
            Vector4f p = pose.m_85850_().m_252922_().transform(new Vector4f(k == 1 || k == 2 ? 0.5F : -0.5F, k < 2 ? -0.5F : 0.5F, 0F, 1F));
            buffer.vertex(p.x(), p.y(), p.z(), red, green, blue, 1F, k == 1 || k == 2 ? 1F : 0F, k < 2 ? 1F : 0F, overlay, light, 0F, 0F, 1F);
        }
    }
    public void renderStatic(LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack pose, MultiBufferSource buffers, int light) {
        if (!stack.m_41619_()) renderStatic(stack, context, light, OverlayTexture.f_118083_, pose, buffers);
    }
}
