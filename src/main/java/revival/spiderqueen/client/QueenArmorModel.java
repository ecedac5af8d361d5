/*
 * Builds and poses a humanoid armor model fitted to the spider queen body. The static mesh builder
 * makes one of two variants: inner, with 0.5 inflation, a short low body box and a sideways greave
 * under each leg, or outer, with 1.0 inflation, a tall body carrying a tilted chest shell and a
 * plate per leg. At draw time the model copies the current poses of the queen part tree given to
 * the constructor, which must contain head, armLeft, armRight, body or torso, and leg1 to leg8.
 */
package revival.spiderqueen.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.player.AbstractClientPlayer;

final class QueenArmorModel extends HumanoidModel<AbstractClientPlayer> {
    /**
     * Queen part tree whose already-animated parts are copied onto this model each time it is
     * drawn.
     */
    private final ModelPart queen;
    /**
     * Chooses the mesh variant at construction and which queen part the body follows when drawn.
     */
    private final boolean inner;

    QueenArmorModel(ModelPart queen, boolean inner) {
        super(mesh(inner).m_171564_());
        this.queen = queen;
        this.inner = inner;
    }

    private static LayerDefinition mesh(boolean inner) {
        MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(inner ? 0.5f : 1f), 0f);
        PartDefinition root = mesh.m_171576_();
        CubeDeformation d = new CubeDeformation(inner ? 0.5f : 1f);

        root.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171488_(-4f, -8f, -4f, 8f, 8f, 8f, d),
                PartPose.m_171419_(0f, 3f, -3f));
        root.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        root.m_171599_("body", inner
                ? CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-3f, -3f, -3f, 6f, 6f, 5f, d)
                : CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-3f, -10f, -2f, 6f, 10f, 4f, d),
                inner ? PartPose.m_171419_(0f, 15f, 0f) : PartPose.m_171419_(0f, 13f, -3f));
        if (!inner) root.m_171597_("body").m_171599_("chest_shell",
                QueenGeometry.chestBox(CubeListBuilder.m_171558_().m_171514_(20, 23), new CubeDeformation(.22f)),
                PartPose.m_171430_(-0.5846853f, 0f, 0f));

        root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_()
                .m_171488_(-1f, -1f, -1f, 2f, 10f, 2f, d), PartPose.m_171419_(4f, 4f, -3f));
        root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16)
                .m_171488_(-1f, -1f, -1f, 2f, 10f, 2f, d), PartPose.m_171419_(-4f, 4f, -3f));

        PartDefinition left = root.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        PartDefinition right = root.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        // Odd leg numbers hang under left_leg and even ones under right_leg, and the draw method
        // finds them by the same parity. For the outer plate, leg 1 gets a box from x -15 to -11
        // and leg 2 one from 11 to 15.
        for (int i = 1; i <= 8; i++) {
            boolean onLeft = i % 2 == 1;
            PartDefinition leg = (onLeft ? left : right).m_171599_("armor_leg" + i,
                    inner ? CubeListBuilder.m_171558_()
                            : CubeListBuilder.m_171558_().m_171514_(0, 28)
                            .m_171488_(onLeft ? -15f : 11f, -1f, -1f, 4f, 2f, 2f, new CubeDeformation(0.55f)),
                    PartPose.f_171404_);
            // The greave is turned a quarter turn about z, positive on the left and negative on
            // the right, so its 8-unit length points toward negative x on the left and positive x
            // on the right, the same sides as the outer plates.
            if (inner) leg.m_171599_("greave", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171555_(onLeft)
                    .m_171488_(-1f, 0f, -1f, 2f, 8f, 2f, new CubeDeformation(0.4f)),
                    PartPose.m_171430_(0f, 0f, onLeft ? (float) (Math.PI / 2) : (float) (-Math.PI / 2)));
        }
        // Texture coordinates are laid out on a 64 by 32 sheet.
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    @Override public void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay,
                                  float r, float g, float b, float a) {
        f_102610_ = false;
        f_102808_.m_104315_(queen.m_171324_("head"));
        f_102812_.m_104315_(queen.m_171324_("armLeft"));
        f_102811_.m_104315_(queen.m_171324_("armRight"));
        // The inner variant follows the queen body part and the outer one the torso.
        f_102810_.m_104315_(queen.m_171324_(inner ? "body" : "torso"));
        // Both leg roots are zeroed in position and rotation so each armor_leg child lands exactly
        // on its copied queen leg pose, with nothing added by the root.
        f_102814_.m_104227_(0f, 0f, 0f); f_102813_.m_104227_(0f, 0f, 0f);
        f_102814_.f_104203_ = f_102814_.f_104204_ = f_102814_.f_104205_ = 0f;
        f_102813_.f_104203_ = f_102813_.f_104204_ = f_102813_.f_104205_ = 0f;
        for (int i = 1; i <= 8; i++) (i % 2 == 1 ? f_102814_ : f_102813_).m_171324_("armor_leg" + i)
                .m_104315_(queen.m_171324_("leg" + i));
        super.m_7695_(pose, buffer, light, overlay, r, g, b, a);
    }
}
