package revival.spiderqueen.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

// An octopus: a round head with eight tentacles hanging in a ring below it, each swaying outwards
// and back with age, one after the other.
public final class OriginalOctopusModel<T extends Entity> extends EntityModel<T> {
    private final ModelPart root;

    public OriginalOctopusModel() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition parts = mesh.m_171576_();
        parts.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-5, -10, -5, 10, 10, 10), PartPose.m_171419_(0, 14, 0));
        // Tentacle i sits at angle i times 45 degrees around the ring, its box turned to face out.
        for (int i = 1; i <= 8; i++) {
            float angle = i * 0.7853982F;
            parts.m_171599_("tentacle" + i, CubeListBuilder.m_171558_().m_171514_(40, 0).m_171481_(-1, 0, -1, 2, 10, 2),
                    PartPose.m_171423_(Mth.m_14089_(angle) * 4, 14, Mth.m_14031_(angle) * 4, 0, 1.5707964F - angle, 0));
        }
        // Texture coordinates are laid out on a 64 by 32 sheet.
        root = LayerDefinition.m_171565_(mesh, 64, 32).m_171564_();
    }

    @Override public void m_6973_(T entity, float limb, float amount, float age, float yaw, float pitch) {
        // Tilting about the turned x axis moves the tentacle's tip outwards, away from the centre.
        for (int i = 1; i <= 8; i++) root.m_171324_("tentacle" + i).f_104203_ = 0.25F + Mth.m_14031_(age * 0.2F + i * 0.7853982F) * 0.2F;
    }

    @Override public void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float red, float green, float blue, float alpha) {
        root.m_104306_(pose, buffer, light, overlay, red, green, blue, alpha);
    }
}
