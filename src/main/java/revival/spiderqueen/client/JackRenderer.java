/*
 * Draws Jack entities with a JackModel and a 0.6 shadow radius, always using one fixed texture
 * from the "sq" namespace whatever the entity's state.
 */
package revival.spiderqueen.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import revival.spiderqueen.Jack;

public final class JackRenderer extends MobRenderer<Jack, JackModel> {
    public JackRenderer(EntityRendererProvider.Context context) {
        super(context, new JackModel(), 0.6f);
    }

    @Override
    public ResourceLocation m_5478_(Jack jack) {
        return new ResourceLocation("sq", "textures/entities/jack.png");
    }
}
