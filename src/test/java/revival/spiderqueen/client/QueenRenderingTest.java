package revival.spiderqueen.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import revival.spiderqueen.ModContent;

// Job 3: in a world opened as the queen, the local player is drawn as the queen with both held
// items, another (normal) player with the player model and its item, and drawing the queen as an
// inventory preview goes through the preview counter.
class QueenRenderingTest {
    static final String QUEEN = "sq:textures/entities/spider-queen-1.png", SKIN = "minecraft:textures/entity/player/wide/steve.png", ITEMS = "minecraft:textures/atlas/blocks.png";

    @Test
    void queenPlayersAreDrawnAsTheQueenOthersAsUsual() {
        ClientStart c = new ClientStart();
        c.create("Queen");
        c.press("Reina araña");
        c.run(1);
        Minecraft mc = c.mc;
        RemotePlayer other = new RemotePlayer(mc.f_91073_, new GameProfile(UUID.randomUUID(), "Other"));
        mc.f_91073_.m_7967_(other);
        for (AbstractClientPlayer player : new AbstractClientPlayer[]{mc.f_91074_, other}) player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModContent.SPIDER_ROD_ITEM.get()));
        mc.f_91074_.m_21008_(InteractionHand.OFF_HAND, new ItemStack(ModContent.SPIDER_JUICE.get()));
        mc.renderFrame(1.0F);
        Drawn queen = new Drawn(), normal = new Drawn(), preview = new Drawn();
        mc.m_91290_().m_114384_(mc.f_91074_, 0, 0, 0, 0, 1.0F, new PoseStack(), queen, 15728880);
        mc.m_91290_().m_114384_(other, 0, 0, 0, 0, 1.0F, new PoseStack(), normal, 15728880);
        // The other player's one item draws as much as each of the queen's two (one square each).
        assertTrue(normal.vertices(SKIN) > 0 && normal.vertices(QUEEN) == 0 && normal.vertices(ITEMS) > 0, "normal: " + normal.buffers.keySet());
        assertTrue(queen.vertices(QUEEN) > 0 && queen.vertices(SKIN) == 0 && queen.vertices(ITEMS) == 2 * normal.vertices(ITEMS), "queen: " + queen.buffers.keySet());
        InventoryScreen.m_274545_(new GuiGraphics(preview), 50, 80, 30, 0, 0, mc.f_91074_);
        assertEquals(queen.buffers.keySet(), preview.inPreview);
        assertFalse(InventoryPreview.active());
        c.leave();
    }
}
