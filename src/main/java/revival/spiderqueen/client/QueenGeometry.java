package revival.spiderqueen.client;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

// The spider queen: a human upper body on a spider body with eight legs. Every part is a direct
// child of the root, because callers look parts up by name and copy their local poses.
final class QueenGeometry {
    private QueenGeometry() {}

    // Each call bakes a fresh root, so callers may change poses and visibility on their own copy.
    static ModelPart bake() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4, -8, -4, 8, 8, 8), PartPose.m_171419_(0, 3, -3));
        root.m_171599_("torso", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171481_(-3, -10, -2, 6, 10, 4), PartPose.m_171419_(0, 13, -3));
        // Tilted like the chest shell of the outer armor, which is built from the same box.
        root.m_171599_("breasts", chestBox(CubeListBuilder.m_171558_().m_171514_(20, 23), CubeDeformation.NONE),
                PartPose.m_171423_(0, 13, -3, -0.5846853F, 0, 0));
        // The abdomen: the spider body between the legs, with the larger rear part behind it.
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171481_(-3, -3, -3, 6, 6, 5)
                .m_171514_(0, 16).m_171481_(-4, -4, 2, 8, 7, 8), PartPose.m_171419_(0, 15, 0));
        root.m_171599_("armLeft", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_().m_171481_(-1, -1, -1, 2, 10, 2), PartPose.m_171419_(4, 4, -3));
        root.m_171599_("armRight", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171481_(-1, -1, -1, 2, 10, 2), PartPose.m_171419_(-4, 4, -3));
        // Odd legs reach out on the negative x side and even legs on the positive side; legs 1 and
        // 2 are the rear pair.
        for (int i = 1; i <= 8; i++) {
            boolean odd = i % 2 == 1;
            root.m_171599_("leg" + i, CubeListBuilder.m_171558_().m_171514_(18, 0).m_171481_(odd ? -15 : -1, -1, -1, 16, 2, 2),
                    PartPose.m_171419_(odd ? -3 : 3, 15, 1 - (i - 1) / 2));
        }
        // A human-form set, always hidden.
        root.m_171599_("playerHead", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4, -8, -4, 8, 8, 8), PartPose.m_171419_(0, 3, -3));
        root.m_171599_("playerHeadwear", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-4, -8, -4, 8, 8, 8, new CubeDeformation(0.5F)), PartPose.m_171419_(0, 3, -3));
        root.m_171599_("playerBody", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171481_(-4, 0, -2, 8, 12, 4), PartPose.m_171419_(0, 3, -3));
        root.m_171599_("playerArmLeft", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_().m_171481_(-1, -2, -2, 4, 12, 4), PartPose.m_171419_(5, 5, -3));
        root.m_171599_("playerArmRight", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171481_(-3, -2, -2, 4, 12, 4), PartPose.m_171419_(-5, 5, -3));
        // Texture coordinates are laid out on a 64 by 32 sheet.
        ModelPart baked = LayerDefinition.m_171565_(mesh, 64, 32).m_171564_();
        for (String name : new String[]{"playerHead", "playerHeadwear", "playerBody", "playerArmLeft", "playerArmRight"})
            baked.m_171324_(name).f_104207_ = false;
        return baked;
    }

    // Adds the chest box with inflation d to b and returns b. Under the part's -0.5846853 tilt about
    // x it sits on the front of the upper torso.
    static CubeListBuilder chestBox(CubeListBuilder b, CubeDeformation d) {
        return b.m_171488_(-3, -6, -7, 6, 3, 3, d);
    }
}
