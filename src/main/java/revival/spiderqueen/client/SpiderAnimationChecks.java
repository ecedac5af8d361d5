/*
 * Self-test, run against a client level, that builds a LegacySpiderModel and a FriendlySpider for
 * every spider kind except ENDER and throws IllegalStateException at the first broken expectation.
 * For each kind and evolution levels 1 to 3 it checks the rest pose, left/right symmetry while
 * walking at five phases, a fixed head pivot, repeatable setup and return to rest; afterwards it
 * compares RIDER against NORMAL by vertex count. Success is logged once at the end.
 */
package revival.spiderqueen.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.logging.LogUtils;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.multiplayer.ClientLevel;

import revival.spiderqueen.FriendlySpider;
import revival.spiderqueen.ModContent;
import revival.spiderqueen.SpiderKind;

/** Self-checks for the legacy spider model animations. */
final class SpiderAnimationChecks {
    private static void require(boolean value, String message) {
        if (!value) throw new IllegalStateException("SPIDER ANIMATION FAILED: " + message);
    }

    static void verify(ClientLevel level) {
        for (SpiderKind kind : SpiderKind.values()) {
            if (kind == SpiderKind.ENDER) continue;
            LegacySpiderModel model = new LegacySpiderModel(kind);
            FriendlySpider pet = ModContent.FRIENDLY_SPIDER.get().m_20615_(level);
            pet.setKind(kind);
            // Part names start with a per-kind prefix; kinds not listed use the default spider
            // parts.
            String prefix = switch (kind) {
                case TANK -> "tankSpider";
                case BOOM -> "boomSpider";
                case NOVA -> "novaSpider";
                case SLINGER -> "slingerSpider";
                default -> "defaultSpider";
            };
            for (int evolution = 1; evolution <= 3; evolution++) {
                pet.setEvolutionLevel(evolution);
                model.m_6973_(pet, 0, 0, 0, 0, 0);
                // 0.7853982 is PI/4, so at rest leg 1 must be yawed +45 degrees and leg 7 -45
                // degrees, within 1e-4.
                require(Math.abs(model.m_142109_().m_171324_(prefix + "Leg1").f_104204_ - .7853982f) < 1e-4,
                        "Resting legs spread forwards: " + kind);
                require(Math.abs(model.m_142109_().m_171324_(prefix + "Leg7").f_104204_ + .7853982f) < 1e-4,
                        "Resting rear legs spread backwards: " + kind);
                PartPose original = model.m_142109_().m_171324_(prefix + "Head").m_171308_();
                for (float phase : new float[]{0, .7f, 1.8f, 3.4f, 7.1f}) {
                    // Swing amount 1 with head yaw 30 and pitch 15; legs 1/2, 3/4, 5/6 and 7/8
                    // must have opposite yaw and roll, with the odd leg's roll negative.
                    model.m_6973_(pet, phase, 1, 0, 30, 15);
                    for (int pair = 0; pair < 4; pair++) {
                        ModelPart left = model.m_142109_().m_171324_(prefix + "Leg" + (pair * 2 + 1));
                        ModelPart right = model.m_142109_().m_171324_(prefix + "Leg" + (pair * 2 + 2));
                        require(Math.abs(left.f_104204_ + right.f_104204_) < 1e-4
                                && Math.abs(left.f_104205_ + right.f_104205_) < 1e-4,
                                "Mirrored gait remains symmetric: " + kind);
                        require(left.f_104205_ < 0 && right.f_104205_ > 0,
                                "Walking legs keep their correct side: " + kind);
                    }
                    ModelPart head = model.m_142109_().m_171324_(prefix + "Head");
                    // The head pivot must equal its initial pose exactly, so animation may only
                    // rotate the head, never move it.
                    require(head.f_104200_ == original.f_171405_ && head.f_104201_ == original.f_171406_
                            && head.f_104202_ == original.f_171407_, "Head remains attached: " + kind);
                    float before = model.m_142109_().m_171324_(prefix + "Leg1").f_104204_;
                    // Setting up again with identical inputs must give the identical yaw, which
                    // fails if setup adds to the previous frame's rotation.
                    model.m_6973_(pet, phase, 1, 0, 30, 15);
                    require(before == model.m_142109_().m_171324_(prefix + "Leg1").f_104204_,
                            "Rendering twice never accumulates rotation: " + kind);
                }
                model.m_6973_(pet, 0, 0, 0, 0, 0);
                require(Math.abs(model.m_142109_().m_171324_(prefix + "Leg1").f_104204_ - .7853982f) < 1e-4,
                        "Stopping restores rest pose: " + kind);
            }
            // Checked once per BOOM model, after all three levels.
            if (kind == SpiderKind.BOOM) require(!model.m_142109_().m_171324_("boomSpiderCharge").f_104207_,
                    "Unused floating Boom helper stays hidden");
        }
        LegacySpiderModel rider = new LegacySpiderModel(SpiderKind.RIDER);
        LegacySpiderModel normal = new LegacySpiderModel(SpiderKind.NORMAL);
        FriendlySpider pet = ModContent.FRIENDLY_SPIDER.get().m_20615_(level);
        for (int evolution = 1; evolution <= 3; evolution++) {
            pet.setEvolutionLevel(evolution);
            rider.m_6973_(pet, 2, .8f, 20, 25, 15); normal.m_6973_(pet, 2, .8f, 20, 25, 15);
            // The rider's vertex count must be 9, 13 or 25 times the normal spider's at levels 1,
            // 2 and 3.
            require(vertices(normal) > 0 && vertices(rider) == vertices(normal)
                    * (evolution == 1 ? 9 : evolution == 2 ? 13 : 25),
                    "Rider renders original swarm count at level " + evolution);
        }
        System.out.println("RIDER_LEGACY_SWARM_VERIFIED: 9 / 13 / 25 bodies");
        LogUtils.getLogger()
                .info("ALL SPIDER ANIMATION CHECKS PASSED: 8 models, 3 levels, idle/walking/stopping/repeated frames");
    }

    private static int vertices(LegacySpiderModel model) {
        int[] count = {0};
        // The proxy counts vertex calls, meaning the 14-parameter method and any method taking
        // exactly three doubles; methods returning VertexConsumer return the proxy so chained
        // builder calls keep going.
        VertexConsumer consumer = (VertexConsumer) Proxy.newProxyInstance(
            SpiderAnimationChecks.class.getClassLoader(), new Class<?>[]{VertexConsumer.class},
            (proxy, method, args) -> {
                if (method.getParameterCount() == 14 || Arrays.equals(
                        method.getParameterTypes(), new Class<?>[]{double.class, double.class, double.class})) {
                    count[0]++;
                }
                return method.getReturnType() == VertexConsumer.class ? proxy : null;
            });
        // Drawn with an identity pose, 0xF000F0 light, zero overlay and white opaque colour; only
        // the count matters.
        model.m_7695_(new PoseStack(), consumer, 0xF000F0, 0, 1, 1, 1, 1);
        return count[0];
    }
}
