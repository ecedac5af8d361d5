package revival.spiderqueen.client;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;

/**
 * The walk of the six legs of the ant, beetle, fly and wasp models.
 */
final class InsectLegs {
    private InsectLegs() {}

    /**
     * The front pair points forwards and the rear pair backwards; the pairs swing a third of a
     * cycle apart, each leg mirroring its partner.
     */
    static void animate(ModelPart root, float limb, float amount) {
        for (int i = 1; i <= 6; i++) {
            ModelPart leg = root.m_171324_("leg" + i);
            float side = i % 2 == 1 ? -1 : 1, phase = (i - 1) / 2 * 2.0943952F;
            leg.f_104204_ = side * (1 - (i - 1) / 2) * 0.5F + side * Mth.m_14089_(limb * 1.3324F + phase) * 0.4F * amount;
            leg.f_104205_ = side * 0.5F - side * Math.abs(Mth.m_14031_(limb * 0.6662F + phase)) * 0.3F * amount;
        }
    }
}
