/*
 * Resolves who owns an entity, uses that to decide alliances, and removes allies from explosions
 * set off by companions. owner() maps friendly spiders, companion mobs and insects to their owner
 * UUID, and a player to its own UUID; allied() combines the source's m_7307_ check with that
 * comparison.
 */
package revival.spiderqueen;

import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public final class CompanionRelations {

    public static UUID owner(Entity e) {
        if (e instanceof FriendlySpider s) {
            return s.owner();
        }
        if (e instanceof CompanionMob c) {
            return c.owner();
        }
        if (e instanceof LegacyInsect insect) {
            return insect.owner();
        }
        return e instanceof Player ? e.m_20148_() : null;
    }

    /**
     * Two entities with the same owner count as allied, such as two spiders owned by one player,
     * and so do a player and their own pet; a null owner never matches, and a null source is never
     * allied.
     */
    public static boolean allied(Entity source, Entity target) {
        if (source == null) {
            return false;
        }
        UUID owner = owner(source);
        return source.m_7307_(target)
                || owner != null && (owner.equals(target.m_20148_()) || owner.equals(owner(target)));
    }

    @Mod.EventBusSubscriber(modid = "spiderqueenrevival")
    public static final class Events {

        @SubscribeEvent
        public static void blast(ExplosionEvent.Detonate event) {
            Entity source = event.getExplosion().m_253049_();
            if (source instanceof FriendlySpider || source instanceof CompanionMob) {
                event.getAffectedEntities().removeIf(e -> allied(source, e));
            }
        }
    }
}
