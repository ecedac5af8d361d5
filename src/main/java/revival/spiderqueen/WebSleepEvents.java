/*
 * Handles two events for the web bed: the sleep-time check decides whether sleeping in one is
 * allowed, and the level tick counts how long each player has lain in a web bed. Once enough
 * players have, the tick moves the clock forward and calls m_6145_ on every sleeping player.
 * Per-player progress lives under the WebSleepTicks key of persistent data.
 */
package revival.spiderqueen;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.SleepingTimeCheckEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "spiderqueenrevival")
public final class WebSleepEvents {
    // Web beds only allow sleeping during the day
    @SubscribeEvent
    public static void time(SleepingTimeCheckEvent event) {
        // The result is only overridden when a sleeping position exists and the block there is the
        // web bed; any other bed keeps the event's default result.
        if (event.getSleepingLocation().isPresent() && event.getEntity().m_9236_().m_8055_(event.getSleepingLocation().get()).m_60713_(ExtraContent.WEB_BED.get())) {
            event.setResult(event.getEntity().m_9236_().m_46461_() ? Event.Result.ALLOW : Event.Result.DENY);
        }
    }

    // Skips the day to nightfall once enough players have slept long enough in web beds
    @SubscribeEvent
    public static void tick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.START || !(event.level instanceof ServerLevel level) || !level.m_46461_()) return;
        var players = level.m_6907_().stream().filter(player -> !player.m_5833_()).toList();
        int sleeping = 0;
        for (ServerPlayer player : players.stream().filter(ServerPlayer::m_5803_).toList()) {
            if (player.m_21257_().map(pos -> level.m_8055_(pos).m_60713_(ExtraContent.WEB_BED.get())).orElse(false)) {
                int ticks = player.getPersistentData().m_128451_("WebSleepTicks") + 1;
                player.getPersistentData().m_128405_("WebSleepTicks", ticks);
                if (ticks >= 80) sleeping++;
            }
        }
        int percent = level.m_46469_().m_46215_(GameRules.f_151486_);
        // sleeping > 0 stops a zero percent rule from firing with nobody asleep; otherwise 4
        // players at 50 percent give 200 >= 200, so 2 qualifying sleepers are enough.
        if (sleeping > 0 && sleeping * 100 >= players.size() * percent) {
            // Integer division rounds down to a multiple of 24000 before adding 13000, so 30500
            // becomes 37000.
            if (level.m_46469_().m_46207_(GameRules.f_46140_)) level.m_8615_(level.m_46468_() / 24000L * 24000L + 13000L);
            for (ServerPlayer player : players) if (player.m_5803_()) player.m_6145_(true, true);
        }
    }
}
