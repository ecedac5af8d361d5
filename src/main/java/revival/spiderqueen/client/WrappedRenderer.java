/*
 * Renders either a spider egg or a cocoon from one baked box model, chosen by the constructor
 * flag. The flag also picks the shadow size, the texture and whether the hatch wobble can run. A
 * cocoon's texture comes from its kind id and eaten state. Each frame the pose is rotated by the
 * negated yaw and flipped on x and y before the model is drawn, then the base renderer's render
 * runs.
 */
package revival.spiderqueen.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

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
import net.minecraft.world.entity.Entity;

import revival.spiderqueen.CocoonEntity;
import revival.spiderqueen.SpiderEgg;

public final class WrappedRenderer<T extends Entity> extends EntityRenderer<T> {
    private final ModelPart model;
    private final boolean egg;

    public WrappedRenderer(EntityRendererProvider.Context context, boolean egg) {
        super(context);
        this.egg = egg;
        // Sets f_114477_ to 0.2 for eggs and 0.5 for cocoons.
        f_114477_ = egg ? .2f : .5f;
        MeshDefinition mesh = new MeshDefinition();
        CubeListBuilder cubes = CubeListBuilder.m_171558_();
        if (egg) {
            cubes.m_171514_(0, 4).m_171481_(-3f, -6f, -3f, 6f, 6f, 6f)
                    .m_171514_(0, 0).m_171481_(-1f, -4f, -1f, 2f, 2f, 2f)
                    .m_171514_(28, 8).m_171481_(-2f, -5f, -2f, 4f, 4f, 4f);
        } else {
            // A large spider-sized bottom with a narrower cocoon top.
            cubes.m_171514_(16, 8).m_171481_(-6f, -12f, -6f, 12f, 12f, 12f)
                    .m_171514_(20, 13).m_171481_(-5f, -21f, -5f, 10f, 9f, 10f);
        }
        mesh.m_171576_().m_171599_("wrapped", cubes, PartPose.f_171404_);
        model = LayerDefinition.m_171565_(mesh, 64, 32).m_171564_();
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        if (egg) return new ResourceLocation("sq", "textures/entities/spider-egg.png");
        // A non-egg renderer casts every entity to CocoonEntity, so an entity of any other type
        // throws ClassCastException here.
        CocoonEntity cocoon = (CocoonEntity) entity;
        // An eaten cocoon gets the -dead suffix, giving cocoon-<kind id>-dead.png. Note that this
        // namespace differs from the one the egg texture uses.
        return new ResourceLocation("spiderqueenrevival", "textures/entity/cocoon-" + cocoon.kind().id() + (cocoon.isEaten() ? "-dead" : "") + ".png");
    }

    @Override
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack pose,
                        MultiBufferSource buffer, int light) {
        pose.m_85836_();
        // The wobble runs only for SpiderEgg instances in their last 200 hatch ticks.
        if (egg && entity instanceof SpiderEgg spiderEgg && spiderEgg.hatchTicks() < 200) {
            // A deterministic wobble that grows stronger as hatching nears.
            float time = entity.f_19797_ + partialTick + entity.m_19879_() * 0.37f;
            // Strength rises from 0.15 at 200 ticks left, through 0.575 at 100, to 1.0 at 0.
            float strength = 0.15f + 0.85f * (1f - spiderEgg.hatchTicks() / 200f);
            // Clamping the sine at 0 makes the egg only bounce upward, peaking at 0.03 times
            // strength.
            pose.m_85837_(0.0, Math.max(0.0, Math.sin(time * 0.8f)) * 0.03f * strength, 0.0);
            // The two sway amplitudes are 3 and 2 times strength. The different frequencies (0.6
            // and 0.45) keep the two axes out of sync.
            pose.m_252781_(Axis.f_252403_.m_252977_((float) Math.sin(time * 0.6f) * 3f * strength));
            pose.m_252781_(Axis.f_252529_.m_252977_((float) Math.sin(time * 0.45f) * 2f * strength));
        }
        pose.m_252781_(Axis.f_252436_.m_252977_(-yaw));
        // Scaling x and y by -1 flips the model on both axes before drawing.
        pose.m_85841_(-1f, -1f, 1f);
        model.m_104301_(pose, buffer.m_6299_(RenderType.m_110452_(m_5478_(entity))),
                light, OverlayTexture.f_118083_);
        pose.m_85849_();
        // The super call comes after the pose is restored, so the base renderer draws with the
        // untransformed pose.
        super.m_7392_(entity, yaw, partialTick, pose, buffer, light);
    }
}
