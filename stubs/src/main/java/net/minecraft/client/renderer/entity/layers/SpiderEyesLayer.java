// Plain stand-in for the real net.minecraft.client.renderer.entity.layers.SpiderEyesLayer.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.resources.ResourceLocation;

public class SpiderEyesLayer<T extends net.minecraft.world.entity.Entity, M extends net.minecraft.client.model.SpiderModel<T>> extends EyesLayer<T, M> {
    private static final RenderType EYES = RenderType.m_110488_(new ResourceLocation("minecraft", "textures/entity/spider_eyes.png"));

    public SpiderEyesLayer(RenderLayerParent<T, M> renderer) { super(renderer); }

    @Override public RenderType m_5708_() { return EYES; } // renderType
}
