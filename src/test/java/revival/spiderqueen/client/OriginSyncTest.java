/*
 * A single test opens a world, answers the prompt as a normal player, adds a second server player
 * already chosen as queen, uses Spider Juice from the client, then runs ticks before checking both
 * players while in the world and after leaving.
 */
package revival.spiderqueen.client;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import java.io.IOException;
import java.util.UUID;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import revival.spiderqueen.ModContent;
import revival.spiderqueen.OriginData;

// The server's Sync messages reach the client: the local player's own (after drinking Spider
// Juice) changes and keeps the saved choice, another player's is copied into its client player,
// and leaving the world forgets the others.
class OriginSyncTest {
    @Test
    void syncsReachTheClientAndItsPlayers() throws IOException {
        ClientStart c = new ClientStart();
        c.open("Synced");
        // The local player starts as a normal player, so the queen result checked later can only
        // come from the juice.
        c.press("Jugador normal");
        ServerLevel level = c.mc.m_91092_().m_129783_();
        // Built the way joinSingleplayer builds the local server player (listener, then level,
        // then player list), with the queen choice set before it joins.
        ServerPlayer other = new ServerPlayer(c.mc.m_91092_(), level, new GameProfile(UUID.randomUUID(), "Other"));
        new ServerGamePacketListenerImpl(c.mc.m_91092_(), new Connection(), other);
        OriginData.choose(other, true);
        level.m_7967_(other);
        c.mc.m_91092_().m_6846_().addPlayer(other);
        c.serverPlayer().m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModContent.SPIDER_JUICE.get()));
        c.run(1);
        // Uses the item the same way the use key does in Minecraft.tick; the 40 ticks that follow
        // give the use and the server's replies time to finish.
        c.mc.f_91072_.m_233721_(c.mc.f_91074_, InteractionHand.MAIN_HAND);
        c.run(40);
        assertTrue(OriginChoice.isQueen());
        assertTrue(c.origins().contains("\"world:Synced|Player\":true"));
        AbstractClientPlayer seen = c.mc.f_91073_.m_6907_().stream().filter(p -> p.m_20148_().equals(other.m_20148_())).findFirst().orElseThrow();
        assertTrue(OriginData.isQueen(seen));
        c.leave();
        // The same client player object is asked again after leaving, so this checks that the
        // client dropped the other player's origin.
        assertFalse(OriginClient.isQueen(seen));
    }
}
