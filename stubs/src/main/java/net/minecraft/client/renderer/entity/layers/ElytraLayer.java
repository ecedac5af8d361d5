// Plain stand-in for the real net.minecraft.client.renderer.entity.layers.ElytraLayer.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.ElytraModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

// Draws the wings on the back of an entity wearing an elytra in its chest slot.
public class ElytraLayer<T extends net.minecraft.world.entity.LivingEntity, M extends net.minecraft.client.model.EntityModel<T>> extends RenderLayer<T, M> {
    static final ResourceLocation ELYTRA = new ResourceLocation("minecraft", "elytra");
    private static final ResourceLocation TEXTURE = new ResourceLocation("minecraft", "textures/entity/elytra.png");
    private final ElytraModel<T> elytraModel;

    public ElytraLayer(RenderLayerParent<T, M> renderer, EntityModelSet models) { super(renderer); elytraModel = new ElytraModel<>(models.m_171103_(ModelLayers.ELYTRA)); }

    static boolean wearsElytra(net.minecraft.world.entity.LivingEntity entity) {
        ItemStack chest = entity.getItemBySlot(EquipmentSlot.CHEST);
        return !chest.m_41619_() && ELYTRA.equals(ForgeRegistries.ITEMS.getKey(chest.m_41720_()));
    }

    @Override public void m_6494_(PoseStack pose, MultiBufferSource buffers, int light, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) { // render
        if (!wearsElytra(entity)) return;
        pose.m_85836_();
        pose.m_252880_(0F, 0F, 0.125F);
        m_117386_().copyPropertiesTo(elytraModel);
        elytraModel.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        elytraModel.m_7695_(pose, buffers.m_6299_(RenderType.armorCutoutNoCull(TEXTURE)), light, OverlayTexture.f_118083_, 1F, 1F, 1F, 1F);
        pose.m_85849_();
    }
}
