/*
 * Builds the Yuki mesh once, in the constructor, and bakes it into one part tree held in root.
 * Posing each frame is handed to OriginalMandragoraModel.walk, with age unused, and drawing
 * renders that same tree, so poses set there show in the next draw.
 */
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
import net.minecraft.world.entity.Entity;

// Yuki, a snow woman: head with long hair, body with a robe down to the knees, slim arms and two
// legs. The head turns with yaw and pitch; arms and legs swing while walking.
public final class OriginalYukiModel<T extends Entity> extends EntityModel<T> {
    private final ModelPart root;

    public OriginalYukiModel() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition parts = mesh.m_171576_();
        // The head pivots at the origin, and its box runs from y -8 to 0, so it sits above the
        // neck.
        PartDefinition head = parts.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4, -8, -4, 8, 8, 8), PartPose.m_171419_(0, 0, 0));
        // The hair is a child of the head, so it turns with it.
        head.m_171599_("hair", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171481_(-4, -8, 4, 8, 12, 1), PartPose.f_171404_);
        // The robe box spans x -4.5 to 4.5 and y 12 to 17, half a unit wider than the torso. It
        // wraps the legs' tops: the legs span -3.9 to 3.9.
        parts.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171481_(-4, 0, -2, 8, 12, 4)
                .m_171514_(40, 16).m_171481_(-4.5F, 12, -2.5F, 9, 5, 5), PartPose.m_171419_(0, 0, 0));
        // A pivot of -5 with a box from -2 to 1 puts the arm at x -7 to -4, just outside the
        // torso.
        parts.m_171599_("rightArm", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171481_(-2, -2, -1.5F, 3, 12, 3), PartPose.m_171419_(-5, 2, 0));
        parts.m_171599_("leftArm", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171480_().m_171481_(-1, -2, -1.5F, 3, 12, 3), PartPose.m_171419_(5, 2, 0));
        // Legs pivot at the hip, y 12, and hang 12 units down to y 24.
        parts.m_171599_("rightLeg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171481_(-2, 0, -2, 4, 12, 4), PartPose.m_171419_(-1.9F, 12, 0));
        parts.m_171599_("leftLeg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171480_().m_171481_(-2, 0, -2, 4, 12, 4), PartPose.m_171419_(1.9F, 12, 0));
        // The texture is 64 by 32.
        root = LayerDefinition.m_171565_(mesh, 64, 32).m_171564_();
    }

    @Override public void m_6973_(T entity, float limb, float amount, float age, float yaw, float pitch) { OriginalMandragoraModel.walk(root, limb, amount, yaw, pitch); }

    @Override public void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float red, float green, float blue, float alpha) {
        // Rendering the root also draws its children, including the hair under the head.
        root.m_104306_(pose, buffer, light, overlay, red, green, blue, alpha);
    }
}
