/*
 * Checks, over 50 animation frames, that parts hung on each insect model's head keep the head's
 * values, and that the bee's tools keep its arms' values. verify runs check on the ant, fly,
 * beetle, wasp and bee models, each against a new insect of the matching kind. It prints a marker
 * line to standard output only when none of them throws. check throws IllegalStateException at the
 * first mismatch.
 */
package revival.spiderqueen.client;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.multiplayer.ClientLevel;

import revival.spiderqueen.InsectKind;
import revival.spiderqueen.LegacyInsect;
import revival.spiderqueen.ModContent;

final class InsectAttachmentChecks {
    static void verify(ClientLevel level) {
        check(new OriginalAntModel(), InsectKind.BLACK_ANT, level,
                "jaws", "antenna1", "antenna2");
        check(new OriginalFlyModel(), InsectKind.FLY, level, "mouth");
        check(new OriginalBeetleModel(), InsectKind.BEETLE, level, "horn1", "horn2", "horn3");
        check(new OriginalWaspModel(), InsectKind.WASP, level, "jaws", "antenna1", "antenna2");
        check(new OriginalBeeModel(), InsectKind.GATHERER_BEE, level,
                "antenna1", "antenna2", "lash1", "lash2");
        System.out.println("INSECT_ATTACHMENTS_VERIFIED");
    }

    private static void check(EntityModel<LegacyInsect> model, InsectKind kind,
                              ClientLevel level, String... attachments) {
        LegacyInsect insect = ModContent.INSECTS.get(kind).get().m_20615_(level);
        // Each model class provides attachmentRoot separately. Any model that is not one of the
        // first four is cast to the bee model.
        ModelPart root = model instanceof OriginalAntModel ant ? ant.attachmentRoot()
                : model instanceof OriginalFlyModel fly ? fly.attachmentRoot()
                : model instanceof OriginalBeetleModel beetle ? beetle.attachmentRoot()
                : model instanceof OriginalWaspModel wasp ? wasp.attachmentRoot()
                : ((OriginalBeeModel) model).attachmentRoot();
        // The inputs vary frame by frame. The second argument is frame·0.8, the third switches
        // between 0.8 and 0, and the fifth runs from -25 to 24. The last runs from -15 to about
        // 19.3.
        for (int frame = 0; frame < 50; frame++) {
            model.m_6973_(insect, frame * 0.8F, frame % 2 == 0 ? 0.8F : 0F,
                    frame, frame - 25F, frame * 0.7F - 15F);
            ModelPart head = root.m_171324_("head");
            for (String name : attachments) {
                ModelPart part = root.m_171324_(name);
                // For horn2 and horn3, f_104203_ must equal the head's plus 0.4363323, and for
                // other parts it must equal the head's. This and f_104204_ are allowed to differ
                // by up to 0.0001, while f_104200_, f_104201_ and f_104202_ must match exactly.
                float legacyHornRest = name.equals("horn2") || name.equals("horn3")
                        ? 0.4363323F : 0F;
                if (Math.abs(part.f_104203_ - head.f_104203_ - legacyHornRest) > 0.0001F
                        || Math.abs(part.f_104204_ - head.f_104204_) > 0.0001F
                        || part.f_104200_ != head.f_104200_
                        || part.f_104201_ != head.f_104201_
                        || part.f_104202_ != head.f_104202_) {
                    throw new IllegalStateException(kind + " detached " + name);
                }
            }
            // On the bee only, handle1 and bucket2 must match rightArm exactly, and handle2 and
            // bucket1 must match leftArm, in all three fields.
            if (model instanceof OriginalBeeModel) {
                for (String[] pair : new String[][] {
                        {"handle1", "rightArm"}, {"bucket2", "rightArm"},
                        {"handle2", "leftArm"}, {"bucket1", "leftArm"}}) {
                    ModelPart tool = root.m_171324_(pair[0]);
                    ModelPart arm = root.m_171324_(pair[1]);
                    if (tool.f_104203_ != arm.f_104203_
                            || tool.f_104204_ != arm.f_104204_
                            || tool.f_104205_ != arm.f_104205_) {
                        throw new IllegalStateException("Bee hand detached");
                    }
                }
            }
        }
    }
}
