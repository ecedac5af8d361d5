/*
 * Tracks the origin of each player the client knows about. Sync messages fill a UUID map, and a
 * message for the local player also updates and saves OriginChoice. isQueen answers for the local
 * player from OriginChoice and for others from the map, defaulting to human. Login clears the map
 * and sends the saved choice when the server has the mod's channel; logout clears it too. At the
 * end of each tick, every player's value is copied into OriginData.
 */
package revival.spiderqueen.client;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import revival.spiderqueen.OriginData;
import revival.spiderqueen.OriginNetwork;

@Mod.EventBusSubscriber(modid = "spiderqueenrevival", value = Dist.CLIENT)
public final class OriginClient {
    private static final Map<UUID, Boolean> origins = new HashMap<>();

    public static void receive(OriginNetwork.Sync message) {
        origins.put(message.player(), message.queen());
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player != null && player.m_20148_().equals(message.player())) {
            OriginChoice.applyServerChoice(message.queen());
        }
    }

    public static boolean isQueen(Player player) {
        // Compares by reference, so only the current local player object reads OriginChoice; an
        // unknown UUID gives false.
        return player == Minecraft.m_91087_().f_91074_
                ? OriginChoice.isQueen()
                : origins.getOrDefault(player.m_20148_(), false);
    }

    @SubscribeEvent
    public static void login(ClientPlayerNetworkEvent.LoggingIn event) {
        origins.clear();
        if (OriginNetwork.CHANNEL.isRemotePresent(event.getConnection())) {
            // Sends the locally active choice so the server learns it as soon as the player joins.
            OriginNetwork.CHANNEL.sendToServer(new OriginNetwork.Select(OriginChoice.isQueen()));
        }
    }

    @SubscribeEvent
    public static void logout(ClientPlayerNetworkEvent.LoggingOut event) {
        origins.clear();
    }

    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        if (event.phase != TickEvent.Phase.END || mc.f_91073_ == null) {
            return;
        }
        // Runs every tick, so OriginData follows the latest sync for each player in the level.
        for (AbstractClientPlayer player : mc.f_91073_.m_6907_()) {
            OriginData.set(player, isQueen(player));
        }
    }
}
