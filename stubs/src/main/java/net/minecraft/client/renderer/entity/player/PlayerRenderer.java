// Plain stand-in for the real net.minecraft.client.renderer.entity.player.PlayerRenderer.
package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.CapeLayer;
import net.minecraft.client.renderer.entity.layers.ElytraLayer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

// Draws a player with its skin (wide or slim arms), armour, held items, elytra and cape. As Forge does,
// RenderPlayerEvent.Pre is posted first (cancelling it skips the drawing) and Post after.
public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    public PlayerRenderer(EntityRendererProvider.Context context, boolean slim) {
        super(context, new PlayerModel<>(context.m_174023_(slim ? ModelLayers.f_171166_ : ModelLayers.f_171162_), slim), 0.5F);
        m_115326_(new HumanoidArmorLayer<>(this, new HumanoidModel<>(context.m_174023_(ModelLayers.PLAYER_INNER_ARMOR)), new HumanoidModel<>(context.m_174023_(ModelLayers.PLAYER_OUTER_ARMOR)), context.getModelManager()));
        m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
        m_115326_(new ElytraLayer<>(this, context.getModelSet()));
        m_115326_(new CapeLayer(this));
    }

    @Override public void m_7392_(AbstractClientPlayer player, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) { // render
        if (MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player, this, partialTick, pose, buffers, light))) return;
        PlayerModel<AbstractClientPlayer> model = m_7200_();
        model.setAllVisible(!player.m_5833_());
        if (player.m_5833_()) model.f_102808_.f_104207_ = model.f_102809_.f_104207_ = true;
        model.f_102817_ = player.m_6047_();
        super.m_7392_(player, yaw, partialTick, pose, buffers, light);
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(player, this, partialTick, pose, buffers, light));
    }

    @Override protected void m_7546_(AbstractClientPlayer player, PoseStack pose, float partialTick) { pose.m_85841_(0.9375F, 0.9375F, 0.9375F); } // scale
    @Override public ResourceLocation m_5478_(AbstractClientPlayer player) { return player.m_108560_(); } // getTextureLocation
}
