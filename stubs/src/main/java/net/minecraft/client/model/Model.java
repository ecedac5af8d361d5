// Plain stand-in for the real net.minecraft.client.model.Model.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.function.Function;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

// Something drawn into a vertex consumer, with the render type it is drawn with for a texture.
public abstract class Model {
    protected final Function<ResourceLocation, RenderType> renderType;

    public Model(Function<ResourceLocation, RenderType> renderType) { this.renderType = renderType; }

    public final RenderType m_103119_(ResourceLocation texture) { return renderType.apply(texture); } // renderType
    public abstract void m_7695_(PoseStack pose, VertexConsumer out, int light, int overlay, float red, float green, float blue, float alpha); // renderToBuffer
}
