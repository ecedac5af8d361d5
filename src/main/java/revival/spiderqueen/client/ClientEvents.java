/*
 * Registers client-only visuals on the mod event bus: a two-layer tint for the spider juice item
 * and one entity renderer per entity type. Most registrations pick a texture name or a flag for a
 * shared renderer class. Each renderer factory runs later, once per render context, so the lambdas
 * capture only the id or kind they need.
 */
package revival.spiderqueen.client;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import revival.spiderqueen.CreatureContent;
import revival.spiderqueen.ExtraContent;
import revival.spiderqueen.InsectKind;
import revival.spiderqueen.ModContent;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "spiderqueenrevival", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ClientEvents {
    @SubscribeEvent
    public static void registerItemColors(RegisterColorHandlersEvent.Item event) {
        // Layer 0 gets the purple tint, and every other layer returns white, which leaves that
        // layer's texture colours as they are.
        event.register((stack, layer) -> layer == 0 ? 0xa535dc : 0xffffff, ModContent.SPIDER_JUICE.get());
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Creature ids become texture names with underscores turned into hyphens, so cave_spider
        // becomes cave-spider; companion ids on the next line keep their underscores and gain a
        // friendly- prefix.
        CreatureContent.CREATURES.forEach((id, type) -> event.registerEntityRenderer(type.get(), context -> new ExtraMobRenderer<>(context, id.replace('_', '-'))));
        CreatureContent.COMPANIONS.forEach((id, type) -> event.registerEntityRenderer(type.get(), context -> new ExtraMobRenderer<>(context, "friendly-" + id)));
        event.registerEntityRenderer(ExtraContent.VINES.get(), VineRenderer::new);
        CreatureContent.HUMANS.values().forEach(type -> event.registerEntityRenderer(type.get(), FarmerRenderer::new));
        event.registerEntityRenderer(CreatureContent.OCTOPUS.get(), context -> new ExtraMobRenderer<>(context, "octopus"));
        event.registerEntityRenderer(CreatureContent.GHAST_EGG.get(), GhastEggRenderer::new);
        // Registers one insect renderer per InsectKind; the loop variable is a fresh effectively
        // final value on each pass, so each lambda keeps its own kind.
        for (InsectKind kind : InsectKind.values())
            event.registerEntityRenderer(ModContent.INSECTS.get(kind).get(), context -> new LegacyInsectRenderer(context, kind));
        event.registerEntityRenderer(ModContent.JACK_ENTITY.get(), JackRenderer::new);
        event.registerEntityRenderer(ModContent.LEGACY_PROJECTILE.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(ModContent.JACK_BALL.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(ModContent.ENEMY_QUEEN.get(), EnemyQueenRenderer::new);
        event.registerEntityRenderer(ModContent.FARMER.get(), FarmerRenderer::new);
        event.registerEntityRenderer(ModContent.WEB_SHOT.get(), ThrownItemRenderer::new);
        // Cocoon and spider egg share WrappedRenderer and differ only in the boolean flag.
        event.registerEntityRenderer(ModContent.COCOON.get(), context -> new WrappedRenderer<>(context, false));
        event.registerEntityRenderer(ModContent.SPIDER_EGG.get(), context -> new WrappedRenderer<>(context, true));
        event.registerEntityRenderer(ModContent.FRIENDLY_SPIDER.get(), FriendlySpiderRenderer::new);
    }
}
