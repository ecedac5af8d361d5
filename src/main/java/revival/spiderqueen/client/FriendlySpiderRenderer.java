/*
 * Draws FriendlySpider entities with a model, scale and texture picked from the spider's kind and
 * evolution level. The constructor builds a LegacySpiderModel for each kind except ENDER, which
 * uses one shared EnderSpiderModel. It also replaces the inherited SpiderEyesLayer with an eyes
 * layer that has its own texture. Each draw puts the chosen model into the inherited f_115290_
 * field, hands over to the superclass and then puts the original back, so that field holds a
 * variant only during the superclass call.
 */
package revival.spiderqueen.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.client.model.SpiderModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SpiderRenderer;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.entity.layers.SpiderEyesLayer;
import net.minecraft.resources.ResourceLocation;

import revival.spiderqueen.FriendlySpider;
import revival.spiderqueen.SpiderKind;

public final class FriendlySpiderRenderer extends SpiderRenderer<FriendlySpider> {
    private final SpiderModel<FriendlySpider> normal;
    /**
     * Gets one model for each kind except ENDER, so the lookup in the draw method never returns
     * null for those kinds.
     */
    private final Map<SpiderKind, SpiderModel<FriendlySpider>> variants = new EnumMap<>(SpiderKind.class);
    private final EnderSpiderModel ender = new EnderSpiderModel();

    public FriendlySpiderRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Keeps the model the superclass built so it can be restored after every swap.
        normal = f_115290_;
        for (SpiderKind kind : SpiderKind.values()) {
            if (kind != SpiderKind.ENDER) variants.put(kind, new LegacySpiderModel(kind));
        }
        // Removing the inherited eyes layer first keeps the replacement added below from drawing
        // over a second set of eyes.
        f_115291_.removeIf(layer -> layer instanceof SpiderEyesLayer);
        m_115326_(new EyesLayer<>(this) {
            @Override public RenderType m_5708_() { return RenderType.m_110488_(new ResourceLocation("sq", "textures/entities/spider-eyes.png")); }
            @Override public void m_6494_(PoseStack pose, MultiBufferSource buffers, int light, FriendlySpider spider, float limb, float amount, float tick, float age, float yaw, float pitch) {
                // ENDER spiders get no eyes overlay.
                if (spider.kind() != SpiderKind.ENDER) super.m_6494_(pose, buffers, light, spider, limb, amount, tick, age, yaw, pitch);
            }
        });
    }

    @Override public void m_7392_(FriendlySpider spider, float yaw, float tick, PoseStack pose,
                                  MultiBufferSource buffers, int light) {
        // Swap in the kind-specific model for this render call only.
        f_115290_ = spider.kind() == SpiderKind.ENDER ? ender : variants.get(spider.kind());
        // The finally block puts normal back even when the superclass throws, so a failed draw
        // cannot leave a variant model in place for the next spider.
        try { super.m_7392_(spider, yaw, tick, pose, buffers, light); }
        finally { f_115290_ = normal; }
    }

    @Override protected void m_7546_(FriendlySpider spider, PoseStack pose, float tick) {
        // The scale is the same on all three axes. ENDER gets 1.3 and WIMPY 0.5. TANK gets 1.5 at
        // evolution level 3, 1.3 at level 2 and 1.0 at any other level, and every other kind gets
        // 1.0.
        float size = spider.kind() == SpiderKind.ENDER ? 1.3F
                : spider.kind() == SpiderKind.WIMPY ? 0.5F
                : spider.kind() == SpiderKind.TANK ? (spider.evolutionLevel() == 3 ? 1.5F : spider.evolutionLevel() == 2 ? 1.3F : 1.0F)
                : 1.0F;
        pose.m_85841_(size, size, size);
    }

    /**
     * The path joins the kind id and the evolution level, so level 2 reads spider-<id>-2.png in
     * namespace sq, and each pair of kind and level needs its own file.
     */
    @Override public ResourceLocation m_5478_(FriendlySpider spider) {
        return new ResourceLocation("sq", "textures/entities/spider-" + spider.kind().id()
                + "-" + spider.evolutionLevel() + ".png");
    }
}
