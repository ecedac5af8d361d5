/*
 * Picks a model once per renderer from the insect kind's model name, so one renderer is built per
 * kind. The texture is picked again for each entity on every frame, so owner, flight and target
 * changes swap only the texture.
 */
package revival.spiderqueen.client;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import revival.spiderqueen.InsectKind;
import revival.spiderqueen.LegacyInsect;

public final class LegacyInsectRenderer extends MobRenderer<LegacyInsect, EntityModel<LegacyInsect>> {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public LegacyInsectRenderer(EntityRendererProvider.Context context, InsectKind kind) {
        super(context, modelFor(kind), 0.5f);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static EntityModel modelFor(InsectKind kind) {
        // Any model name other than the four listed falls back to the fly model.
        return switch (kind.model) {
            case "Bee" -> new OriginalBeeModel<LegacyInsect>();
            case "Beetle" -> new OriginalBeetleModel<LegacyInsect>();
            case "Wasp" -> new OriginalWaspModel<LegacyInsect>();
            case "Ant" -> new OriginalAntModel<LegacyInsect>();
            default -> new OriginalFlyModel<LegacyInsect>();
        };
    }

    @Override
    public ResourceLocation m_5478_(LegacyInsect entity) {
        String texture = entity.kind().texture;
        // The three checks run in order and each match overwrites the name, so the last match
        // wins; for example, a warrior bee with a target gets warrior-bee-attacking whether or not
        // the owner check matched first.
        if (entity.owner() != null && entity.kind().bee()) {
            texture = "friendly-bee";
        }
        if (entity.kind() == InsectKind.BEETLE && entity.flying()) {
            texture = "beetle-flying";
        }
        if (entity.kind() == InsectKind.WARRIOR_BEE && entity.m_5448_() != null) {
            texture = "warrior-bee-attacking";
        }
        return new ResourceLocation("sq", "textures/entities/" + texture + ".png");
    }
}
