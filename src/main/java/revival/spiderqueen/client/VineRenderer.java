/*
 * Draws the vine attack entity from three fixed boxes baked once into a 64 by 32 textured model.
 * Each frame it stretches that model along y by a growth factor that reaches full size eight ticks
 * after the entity appears. Every vine uses the same texture path. When the system property
 * spiderqueenrevival.entryTests is true, the first render logs one line so a test run can see the
 * renderer reached a world.
 */
package revival.spiderqueen.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.logging.LogUtils;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import revival.spiderqueen.VineAttack;

public final class VineRenderer extends EntityRenderer<VineAttack> {
    private final ModelPart root;
    /**
     * Only the first logged render sets this, so the test message appears at most once per
     * renderer instance.
     */
    private boolean verified;

    public VineRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("vine", CubeListBuilder.m_171558_().m_171514_(0, 0)
                        .m_171481_(-1f, -1f, -20f, 2f, 2f, 20f),
                PartPose.m_171423_(0f, 31f, 18f, -1.041001f, 0f, 0f));
        root.m_171599_("vine3", CubeListBuilder.m_171558_().m_171514_(0, 0)
                        .m_171481_(-1f, -1f, -14f, 2f, 2f, 14f),
                PartPose.m_171419_(0f, 14f, 8f));
        root.m_171599_("vine4", CubeListBuilder.m_171558_().m_171514_(0, 0)
                        .m_171481_(0f, 0f, 0f, 2f, 2f, 20f),
                PartPose.m_171423_(-1f, 30f, -17f, 1.003826f, 0f, 0f));
        // The mesh is baked in the constructor, so every vine drawn by this renderer shares one
        // model part.
        this.root = LayerDefinition.m_171565_(mesh, 64, 32).m_171564_();
    }

    @Override
    public ResourceLocation m_5478_(VineAttack entity) {
        return new ResourceLocation("sq", "textures/entities/vines.png");
    }

    @Override
    public void m_7392_(VineAttack entity, float yaw, float partialTick, PoseStack pose,
                        MultiBufferSource buffer, int light) {
        // Boolean.getBoolean reads a system property and yields false when the property is absent.
        if (Boolean.getBoolean("spiderqueenrevival.entryTests") && !verified) {
            verified = true;
            LogUtils.getLogger().info("VINE RENDERER VERIFIED in world");
        }
        pose.m_85836_();
        // Growth is the entity's f_19797_ plus the partial tick, over 8, clamped at 1. For example
        // 2 + 0.5 gives 0.3125, and from 8 on it stays 1.
        float growth = Math.min(1f, (entity.f_19797_ + partialTick) / 8f);
        // The negative factor scales and flips the y axis together, so at growth 0 the vine has no
        // height.
        pose.m_85841_(1f, -growth, 1f);
        pose.m_85837_(0.0, -1.5, 0.0);
        root.m_104301_(pose, buffer.m_6299_(RenderType.m_110458_(m_5478_(entity))),
                light, OverlayTexture.f_118083_);
        // This closes the pose bracket opened at the start, so the scale and offset do not carry
        // into later draws.
        pose.m_85849_();
    }
}
