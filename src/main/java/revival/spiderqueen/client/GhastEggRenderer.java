/*
 * Draws GhastEggEntity as a single textured cube. The model part is built once in the constructor
 * on a 16×16 texture layout. Each draw flips the pose vertically, draws the cube with the egg
 * texture, restores the pose and then hands over to the superclass.
 */
package revival.spiderqueen.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import revival.spiderqueen.GhastEggEntity;

public final class GhastEggRenderer extends EntityRenderer<GhastEggEntity> {
    private final ModelPart egg;
    public GhastEggRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        MeshDefinition mesh = new MeshDefinition();
        // The 4×4×4 box spans -4 to 0 in Y, so after the Y flip it lies on the positive side of
        // the entity origin.
        mesh.m_171576_().m_171599_("egg", CubeListBuilder.m_171558_().m_171514_(0, 0)
                .m_171481_(-2, -4, -2, 4, 4, 4), PartPose.f_171404_);
        egg = LayerDefinition.m_171565_(mesh, 16, 16).m_171564_();
    }

    @Override public ResourceLocation m_5478_(GhastEggEntity entity) {
        return new ResourceLocation("sq", "textures/entities/ghast-egg.png");
    }

    @Override public void m_7392_(GhastEggEntity entity, float yaw, float tick, PoseStack pose,
                                  MultiBufferSource buffers, int light) {
        // The push and pop keep the flip from reaching the superclass call and any later entities.
        pose.m_85836_();
        pose.m_85841_(1F, -1F, 1F);
        egg.m_104301_(pose, buffers.m_6299_(RenderType.m_110458_(m_5478_(entity))),
                light, OverlayTexture.f_118083_);
        pose.m_85849_();
        // The superclass runs after the pop, so it gets the pose without the flip.
        super.m_7392_(entity, yaw, tick, pose, buffers, light);
    }
}
