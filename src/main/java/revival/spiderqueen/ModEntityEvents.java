/*
 * Registers attribute sets for every entity type the mod adds, answering the mod-bus attribute
 * creation event. Each put pairs a registered type with a freshly built set. Creature types share
 * the companion base with one attribute raised to 0.45, companions use that base unchanged, human
 * types and the farmer reuse the farmer set, and the octopus borrows the squid set.
 */
package revival.spiderqueen;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Squid;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "spiderqueenrevival", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ModEntityEvents {
    @SubscribeEvent
    public static void attributes(EntityAttributeCreationEvent event) {
        CreatureContent.CREATURES.values().forEach(t -> event.put(t.get(),
                CompanionMob.attributes()
                        .m_22268_(Attributes.f_22280_, 0.45).m_22265_()));
        CreatureContent.COMPANIONS.values()
                .forEach(t -> event.put(t.get(), CompanionMob.attributes().m_22265_()));
        CreatureContent.HUMANS.values().forEach(t -> event.put(t.get(), Farmer.attributes().m_22265_()));
        event.put(CreatureContent.OCTOPUS.get(), Squid.m_29988_().m_22265_());
        // Insect kinds share one registration loop, but each kind gets its own set from
        // LegacyInsect.attributes(kind), so stats can differ per kind.
        for (InsectKind kind : InsectKind.values()) {
            event.put(ModContent.INSECTS.get(kind).get(), LegacyInsect.attributes(kind).m_22265_());
        }
        event.put(ModContent.JACK_ENTITY.get(), Jack.attributes().m_22265_());
        event.put(ModContent.ENEMY_QUEEN.get(), EnemyQueen.attributes().m_22265_());
        event.put(ModContent.FARMER.get(), Farmer.attributes().m_22265_());
        event.put(ModContent.FRIENDLY_SPIDER.get(), FriendlySpider.attributes().m_22265_());
    }
}
