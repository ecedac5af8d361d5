/*
 * Keeps each player's origin across player copies and keeps every client's view of it current.
 * Clone copies the flag from the old player object. Starting to track a player, respawning and
 * changing dimension each push Sync packets through OriginNetwork, in opposite directions for the
 * last two.
 */
package revival.spiderqueen;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "spiderqueenrevival")
public final class OriginEvents {
    @SubscribeEvent
    public static void clone(PlayerEvent.Clone e) {
        // Copying only a made choice keeps an undecided player undecided; set would otherwise
        // store false and make later choose calls fail.
        if (OriginData.hasChosen(e.getOriginal()))
            OriginData.set(e.getEntity(), OriginData.isQueen(e.getOriginal()));
    }

    @SubscribeEvent
    public static void tracking(PlayerEvent.StartTracking e) {
        if (e.getEntity() instanceof ServerPlayer viewer && e.getTarget() instanceof ServerPlayer subject)
            OriginNetwork.send(viewer, subject);
    }

    @SubscribeEvent
    public static void respawn(PlayerEvent.PlayerRespawnEvent e) {
        if (e.getEntity() instanceof ServerPlayer p) {
            // A respawned player's origin goes to everyone online, including the player itself.
            for (ServerPlayer viewer : p.f_8924_.m_6846_().m_11314_())
                OriginNetwork.send(viewer, p);
        }
    }

    @SubscribeEvent
    public static void dimension(PlayerEvent.PlayerChangedDimensionEvent e) {
        if (e.getEntity() instanceof ServerPlayer p) {
            // After a dimension change, the moving player receives the origin of every online
            // player.
            for (ServerPlayer subject : p.f_8924_.m_6846_().m_11314_())
                OriginNetwork.send(p, subject);
        }
    }
}
