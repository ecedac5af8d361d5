// Plain stand-in for the real net.minecraft.client.model.HierarchicalModel.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

// A model that is one part tree, drawn from its root.
public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {
    public abstract ModelPart m_142109_(); // root
    @Override public void m_7695_(PoseStack pose, VertexConsumer out, int light, int overlay, float red, float green, float blue, float alpha) { // renderToBuffer
        m_142109_().m_104306_(pose, out, light, overlay, red, green, blue, alpha);
    }
}
