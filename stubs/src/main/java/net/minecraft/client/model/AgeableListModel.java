// Plain stand-in for the real net.minecraft.client.model.AgeableListModel.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.function.Function;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

// A model drawn as a list of head parts and body parts; a young one has a bigger head on a half-size body.
public abstract class AgeableListModel<E extends Entity> extends EntityModel<E> {
    protected AgeableListModel() { this(RenderType::m_110458_); }
    protected AgeableListModel(Function<ResourceLocation, RenderType> renderType) { super(renderType); }

    protected abstract Iterable<ModelPart> m_5607_(); // headParts
    protected abstract Iterable<ModelPart> m_5608_(); // bodyParts

    @Override public void m_7695_(PoseStack pose, VertexConsumer out, int light, int overlay, float red, float green, float blue, float alpha) { // renderToBuffer
        if (!f_102610_) {
            m_5607_().forEach(p -> p.m_104306_(pose, out, light, overlay, red, green, blue, alpha));
            m_5608_().forEach(p -> p.m_104306_(pose, out, light, overlay, red, green, blue, alpha));
            return;
        }
        pose.m_85836_();
        pose.m_85841_(0.75F, 0.75F, 0.75F);
        pose.m_252880_(0F, 0.5F, 0F);
        m_5607_().forEach(p -> p.m_104306_(pose, out, light, overlay, red, green, blue, alpha));
        pose.m_85849_();
        pose.m_85836_();
        pose.m_85841_(0.5F, 0.5F, 0.5F);
        pose.m_252880_(0F, 1.5F, 0F);
        m_5608_().forEach(p -> p.m_104306_(pose, out, light, overlay, red, green, blue, alpha));
        pose.m_85849_();
    }
}
