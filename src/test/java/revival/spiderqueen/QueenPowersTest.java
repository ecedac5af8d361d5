/*
 * Eats the same item as a queen and as a normal player, then compares the advancement and
 * inventory for each against the queen flag.
 */
package revival.spiderqueen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

// Eating gives a queen silk and the eat_to_get_string advancement; a normal player gets neither.
class QueenPowersTest {
    @Test
    void onlyQueensEarnSilkAndItsAdvancementByEating() {
        ModLoader.load(Dist.DEDICATED_SERVER);
        MinecraftServer server = MinecraftServer.create();
        // A fresh player for each pass, so the second pass starts with neither the advancement nor
        // any silk.
        for (boolean queen : new boolean[] {true, false}) {
            ServerPlayer player = new ServerPlayer(server, server.m_129783_(), new GameProfile(UUID.randomUUID(), "Eater"));
            // The origin is set before the player joins the level.
            OriginData.set(player, queen);
            server.m_129783_().m_7967_(player);
            player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42406_));
            // Starts using the item in the main hand; eating finishes only while the server ticks.
            player.m_6672_(InteractionHand.MAIN_HAND);
            // 40 ticks give the eating time to finish and its effects to apply.
            for (int tick = 0; tick < 40; tick++) server.tick();
            // The advancement is looked up by its id in the server's advancement list; it must be
            // done exactly when the player is a queen.
            assertEquals(queen, player.m_8960_().isDone(server.m_129889_().m_136041_(new ResourceLocation("spiderqueenrevival", "eat_to_get_string"))));
            assertEquals(queen, player.m_150109_().m_18947_(Items.f_42401_) > 0);
        }
    }
}
