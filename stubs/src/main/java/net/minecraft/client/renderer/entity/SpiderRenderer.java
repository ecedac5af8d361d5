// Plain stand-in for the real net.minecraft.client.renderer.entity.SpiderRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.SpiderModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.layers.SpiderEyesLayer;
import net.minecraft.resources.ResourceLocation;

public class SpiderRenderer<T extends net.minecraft.world.entity.monster.Spider> extends MobRenderer<T, SpiderModel<T>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("minecraft", "textures/entity/spider/spider.png");

    public SpiderRenderer(EntityRendererProvider.Context context) {
        // The game's spider uses shadow radius 0.8; no shadows are drawn here anyway.
        super(context, new SpiderModel<>(context.m_174023_(ModelLayers.SPIDER)), 0.5F);
        m_115326_(new SpiderEyesLayer<>(this));
    }

    @Override public ResourceLocation m_5478_(T entity) { return TEXTURE; } // getTextureLocation
}
