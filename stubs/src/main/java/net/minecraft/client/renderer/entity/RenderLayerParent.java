// Plain stand-in for the real net.minecraft.client.renderer.entity.RenderLayerParent.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;

// What a render layer draws on: a model and the entity's texture.
public interface RenderLayerParent<T extends net.minecraft.world.entity.Entity, M extends net.minecraft.client.model.EntityModel<T>> {
    M m_7200_(); // getModel
    ResourceLocation m_5478_(T entity); // getTextureLocation
}
