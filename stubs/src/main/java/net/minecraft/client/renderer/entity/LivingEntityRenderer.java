// Plain stand-in for the real net.minecraft.client.renderer.entity.LivingEntityRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

// Turns the pose to the body's yaw, flips it into model space (y down), scales it, lowers it so the
// model's y = 24 (1.5 blocks below its origin) is the ground, poses the model from the entity (limb
// swing, head yaw and pitch), then draws the model with the entity's texture and each layer.
public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M f_115290_; // model
    protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>(); // layers

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { super(context); f_115290_ = model; f_114477_ = shadowRadius; }

    public final boolean m_115326_(RenderLayer<T, M> layer) { return f_115291_.add(layer); } // addLayer
    @Override public M m_7200_() { return f_115290_; } // getModel
    protected void m_7546_(T entity, PoseStack pose, float partialTick) {} // scale

    @Override public void m_7392_(T entity, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) { // render
        pose.m_85836_();
        float bodyYaw = Mth.m_14189_(partialTick, entity.f_20884_, entity.f_20883_);
        float headYaw = Mth.m_14189_(partialTick, entity.f_20886_, entity.f_20885_) - bodyYaw;
        float pitch = Mth.m_14179_(partialTick, entity.f_19860_, entity.m_146909_());
        float age = entity.f_19797_ + partialTick;
        pose.m_252781_(Axis.f_252436_.m_252977_(180F - bodyYaw));
        pose.m_85841_(-1F, -1F, 1F);
        m_7546_(entity, pose, partialTick);
        pose.m_252880_(0F, -1.5F, 0F);
        float limbSwing = entity.f_267362_.m_267590_(partialTick), limbSwingAmount = Math.min(1F, entity.f_267362_.m_267711_(partialTick));
        f_115290_.m_6973_(entity, limbSwing, limbSwingAmount, age, headYaw, pitch);
        if (!entity.m_20145_()) f_115290_.m_7695_(pose, buffers.m_6299_(RenderType.m_110458_(m_5478_(entity))), light, OverlayTexture.f_118083_, 1F, 1F, 1F, 1F);
        if (!entity.m_5833_()) for (RenderLayer<T, M> layer : f_115291_) layer.m_6494_(pose, buffers, light, entity, limbSwing, limbSwingAmount, partialTick, age, headYaw, pitch);
        pose.m_85849_();
        super.m_7392_(entity, yaw, partialTick, pose, buffers, light);
    }
}
