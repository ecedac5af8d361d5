// Plain stand-in for the real net.minecraft.client.renderer.entity.EntityRenderDispatcher.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import org.joml.Quaternionf;

// Holds the renderer of each entity type, built on first use from the registered providers, and
// the player renderer; renders an entity at a position through its renderer.
public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private final EntityRendererProvider.Context context;
    private final PlayerRenderer playerRenderer;
    private Quaternionf cameraOrientation = new Quaternionf();

    public EntityRenderDispatcher(ItemRenderer itemRenderer, EntityModelSet models) {
        context = new EntityRendererProvider.Context(this, itemRenderer, models);
        playerRenderer = new PlayerRenderer(context);
    }

    public ItemInHandRenderer itemInHandRenderer() { return context.m_234598_(); }
    public Quaternionf cameraOrientation() { return cameraOrientation; }
    public void m_114468_(boolean render) {} // setRenderShadow: no shadows are drawn here
    public void m_252923_(Quaternionf orientation) { cameraOrientation = orientation; } // overrideCameraOrientation

    @SuppressWarnings("unchecked")
    private <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        if (entity instanceof AbstractClientPlayer) return (EntityRenderer<? super T>) (EntityRenderer<?>) playerRenderer;
        return (EntityRenderer<? super T>) renderers.computeIfAbsent(entity.m_6095_(), type -> EntityRenderers.create(type, context));
    }

    // An entity type with no renderer draws nothing.
    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) { // render
        EntityRenderer<? super E> renderer = getRenderer(entity);
        if (renderer == null) return;
        pose.m_85836_();
        pose.m_85837_(x, y, z);
        renderer.m_7392_(entity, yaw, partialTick, pose, buffers, light);
        pose.m_85849_();
    }
}
