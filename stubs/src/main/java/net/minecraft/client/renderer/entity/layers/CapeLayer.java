// Plain stand-in for the real net.minecraft.client.renderer.entity.layers.CapeLayer.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

// Draws the player model's cloak, hanging back from the shoulders, when the player has a cape and no elytra.
public class CapeLayer extends RenderLayer<AbstractClientPlayer, net.minecraft.client.model.PlayerModel<AbstractClientPlayer>> {
    public CapeLayer(RenderLayerParent<AbstractClientPlayer, net.minecraft.client.model.PlayerModel<AbstractClientPlayer>> renderer) { super(renderer); }

    @Override public void m_6494_(PoseStack pose, MultiBufferSource buffers, int light, AbstractClientPlayer player, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) { // render
        ResourceLocation cape = player.getCloakTextureLocation();
        if (cape == null || player.m_20145_() || ElytraLayer.wearsElytra(player)) return;
        pose.m_85836_();
        pose.m_252880_(0F, 0F, 0.125F);
        pose.m_252781_(Axis.f_252529_.m_252977_(6F + Math.min(limbSwingAmount, 1F) * 30F + (player.m_6047_() ? 25F : 0F)));
        pose.m_252781_(Axis.f_252436_.m_252977_(180F));
        m_117386_().renderCloak(pose, buffers.m_6299_(RenderType.m_110452_(cape)), light, OverlayTexture.f_118083_);
        pose.m_85849_();
    }
}
