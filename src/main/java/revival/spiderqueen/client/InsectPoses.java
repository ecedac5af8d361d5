package revival.spiderqueen.client;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;

/**
 * The head, wing and six-leg poses shared by the insect models.
 */
final class InsectPoses {
    private InsectPoses() {}

    /**
     * Turns the head with the look; the attachments share its pivot and copy its turn.
     */
    static void look(ModelPart root, float yaw, float pitch, String... attachments) {
        ModelPart head = root.m_171324_("head");
        head.f_104204_ = yaw * 0.017453292F;
        head.f_104203_ = pitch * 0.017453292F;
        for (String name : attachments) root.m_171324_(name).m_104315_(head);
    }

    /**
     * Beats the two wings against each other.
     */
    static void flap(ModelPart root, float age, float speed, float reach) {
        root.m_171324_("wing1").f_104205_ = Mth.m_14089_(age * speed) * reach;
        root.m_171324_("wing2").f_104205_ = -root.m_171324_("wing1").f_104205_;
    }

    /**
     * The front pair points forwards and the rear pair backwards; the pairs swing a third of a
     * cycle apart, each leg mirroring its partner.
     */
    static void walk(ModelPart root, float limb, float amount) {
        for (int i = 1; i <= 6; i++) {
            ModelPart leg = root.m_171324_("leg" + i);
            float side = i % 2 == 1 ? -1 : 1, phase = (i - 1) / 2 * 2.0943952F;
            leg.f_104204_ = side * (1 - (i - 1) / 2) * 0.5F + side * Mth.m_14089_(limb * 1.3324F + phase) * 0.4F * amount;
            leg.f_104205_ = side * 0.5F - side * Math.abs(Mth.m_14031_(limb * 0.6662F + phase)) * 0.3F * amount;
        }
    }
}
