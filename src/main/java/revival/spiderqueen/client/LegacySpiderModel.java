package revival.spiderqueen.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.SpiderModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

import revival.spiderqueen.FriendlySpider;
import revival.spiderqueen.SpiderKind;

// The spider of every kind but ENDER: head, body and eight legs named after the kind. A RIDER is a
// swarm of small spiders, 9, 13 or 25 of them at evolution 1, 2 or 3.
public final class LegacySpiderModel extends SpiderModel<FriendlySpider> {
    private final ModelPart root;
    private final SpiderKind kind;
    private final String prefix;
    private int evolution = 1;

    public LegacySpiderModel(SpiderKind kind) {
        // The parent is built from the standard spider mesh; the override below hands back this root.
        super(SpiderModel.m_170985_().m_171564_());
        this.kind = kind;
        prefix = switch (kind) {
            case TANK -> "tankSpider";
            case BOOM -> "boomSpider";
            case NOVA -> "novaSpider";
            case SLINGER -> "slingerSpider";
            default -> "defaultSpider";
        };
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition parts = mesh.m_171576_();
        parts.m_171599_(prefix + "Head", CubeListBuilder.m_171558_().m_171514_(32, 4).m_171481_(-4, -4, -8, 8, 8, 8), PartPose.m_171419_(0, 15, -3));
        parts.m_171599_(prefix + "Body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-3, -3, -3, 6, 6, 6)
                .m_171514_(0, 12).m_171481_(-5, -4, 3, 10, 8, 12), PartPose.m_171419_(0, 15, 0));
        // Odd legs on the negative x side, even legs on the positive side; legs 1 and 2 in front.
        for (int i = 1; i <= 8; i++) {
            boolean odd = i % 2 == 1;
            parts.m_171599_(prefix + "Leg" + i, CubeListBuilder.m_171558_().m_171514_(18, 0).m_171481_(odd ? -15 : -1, -1, -1, 16, 2, 2),
                    PartPose.m_171419_(odd ? -4 : 4, 15, 2 - (i - 1) / 2));
        }
        // A helper above the back that is never shown.
        if (kind == SpiderKind.BOOM) parts.m_171599_("boomSpiderCharge", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-2, -2, -2, 4, 4, 4), PartPose.m_171419_(0, 6, 6));
        // Texture coordinates are laid out on a 64 by 32 sheet.
        root = LayerDefinition.m_171565_(mesh, 64, 32).m_171564_();
        if (kind == SpiderKind.BOOM) root.m_171324_("boomSpiderCharge").f_104207_ = false;
    }

    @Override public ModelPart m_142109_() { return root; }

    @Override public void m_6973_(FriendlySpider spider, float limb, float amount, float age, float yaw, float pitch) {
        evolution = spider.evolutionLevel();
        root.m_171331_().forEach(ModelPart::m_233569_);
        ModelPart head = root.m_171324_(prefix + "Head");
        head.f_104204_ = yaw * 0.017453292F;
        head.f_104203_ = pitch * 0.017453292F;
        // Rest yaw for legs 1 to 8: plus or minus pi/4 for the outer pairs, pi/8 for the inner ones.
        float[] base = {0.7853982F, -0.7853982F, 0.3926991F, -0.3926991F, -0.3926991F, 0.3926991F, -0.7853982F, 0.7853982F};
        for (int i = 0; i < 8; i++) {
            ModelPart leg = root.m_171324_(prefix + "Leg" + (i + 1));
            int pair = i / 2;
            float side = i % 2 == 0 ? -1 : 1;
            // The pairs are a quarter cycle apart; both legs of a pair move as mirror images.
            float phase = pair * 1.5707964F;
            leg.f_104204_ = base[i] + side * Mth.m_14089_(limb * 0.6662F * 2 + phase) * 0.4F * amount;
            leg.f_104205_ = side * (pair == 0 || pair == 3 ? 0.7853982F : 0.58119464F)
                    - side * Math.abs(Mth.m_14031_(limb * 0.6662F + phase) * 0.4F) * amount;
        }
    }

    @Override public void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float red, float green, float blue, float alpha) {
        if (kind != SpiderKind.RIDER) { root.m_104306_(pose, buffer, light, overlay, red, green, blue, alpha); return; }
        // The swarm fills a 3 by 3 square at evolution 1, a diamond of 13 at 2 and a 5 by 5 square
        // at 3. Each spider is drawn at 0.4 scale, kept standing on the ground (1.5 blocks below
        // the model origin).
        int reach = evolution <= 1 ? 1 : 2;
        for (int x = -reach; x <= reach; x++) for (int z = -reach; z <= reach; z++) {
            if (evolution == 2 && Math.abs(x) + Math.abs(z) > 2) continue;
            pose.m_85836_();
            pose.m_85837_(x * 0.45, 1.5 * 0.6, z * 0.45);
            pose.m_85841_(0.4F, 0.4F, 0.4F);
            root.m_104306_(pose, buffer, light, overlay, red, green, blue, alpha);
            pose.m_85849_();
        }
    }
}
