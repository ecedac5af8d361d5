/*
 * Keeps two vanilla spider types from fighting a queen player. A target change to a queen is
 * cancelled, every mob tick clears a queen from a spider's target and last attacker, and damage a
 * spider causes to a queen is cancelled.
 */
package revival.spiderqueen;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "spiderqueenrevival")
public final class QueenSpiderPeace {
    private static boolean vanillaSpider(LivingEntity entity) {
        return entity.m_6095_() == EntityType.f_20479_ || entity.m_6095_() == EntityType.f_20554_;
    }

    private static boolean queen(LivingEntity entity) {
        return entity instanceof Player player && OriginData.isQueen(player);
    }

    @SubscribeEvent
    public static void changeTarget(LivingChangeTargetEvent event) {
        // Setting the new target to null drops the change and leaves the spider without this
        // target.
        if (vanillaSpider(event.getEntity()) && queen(event.getNewTarget()))
            event.setNewTarget(null);
    }

    public static void clearQueenTarget(Mob spider) {
        if (spider.m_9236_().f_46443_ || !vanillaSpider(spider))
            return;
        if (queen(spider.m_5448_())) {
            // Navigation is stopped as well, or the spider would keep walking toward her.
            spider.m_6710_(null);
            spider.m_21573_().m_26573_();
        }
        if (queen(spider.m_21188_()))
            spider.m_6703_(null);
    }

    @SubscribeEvent
    public static void tick(LivingEvent.LivingTickEvent event) {
        // Runs for every mob each tick; clearQueenTarget returns early for anything that isn't one
        // of the spider types.
        if (event.getEntity() instanceof Mob mob)
            clearQueenTarget(mob);
    }

    @SubscribeEvent
    public static void attack(LivingAttackEvent event) {
        // The attacker is the entity behind the damage source, so damage it causes indirectly is
        // cancelled too.
        if (queen(event.getEntity()) && event.getSource().m_7639_() instanceof LivingEntity attacker
                && vanillaSpider(attacker))
            event.setCanceled(true);
    }
}
