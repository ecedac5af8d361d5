/*
 * Client screen that shows three colony items side by side at double scale with their names, and
 * below them a gatherer bee and a friendly spider drawn as posed entities. The constructor creates
 * both entities once from the client level. Each frame only draws them, so they keep the state
 * they were given at creation.
 */
package revival.spiderqueen.client;

import java.util.UUID;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import revival.spiderqueen.FriendlySpider;
import revival.spiderqueen.InsectKind;
import revival.spiderqueen.LegacyInsect;
import revival.spiderqueen.ModContent;

final class ColonyPreviewScreen extends Screen {
    private final LegacyInsect bee;
    private final FriendlySpider spider;

    ColonyPreviewScreen(ClientLevel level) {
        super(Component.m_237113_("Colonies / Spider Rod / original luminous eyes"));
        bee = ModContent.INSECTS.get(InsectKind.GATHERER_BEE).get().m_20615_(level);
        // The bee gets a fresh random owner id, so it is drawn as an owned insect without needing
        // any player.
        bee.setOwner(UUID.randomUUID());
        spider = ModContent.FRIENDLY_SPIDER.get().m_20615_(level);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        graphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2, 12, 0xFFFFFF);
        Item[] items = {ModContent.ANT_HILL_ITEM.get(), ModContent.BEE_HIVE_ITEM.get(), ModContent.SPIDER_ROD_ITEM.get()};
        for (int i = 0; i < items.length; i++) {
            // Items sit at quarter widths: on a 400-pixel screen x is 100, 200 and 300.
            int x = f_96543_ * (i + 1) / 4;
            ItemStack stack = new ItemStack(items[i]);
            graphics.m_280168_().m_85836_();
            // Shifting left by 16 before the 2x scale centres the 16-pixel icon, which is now 32
            // wide, on x.
            graphics.m_280168_().m_252880_(x - 16, 45, 0);
            graphics.m_280168_().m_85841_(2, 2, 2);
            graphics.m_280480_(stack, 0, 0);
            // Popping here means the next item's translate and scale start fresh instead of
            // stacking on this one.
            graphics.m_280168_().m_85849_();
            graphics.m_280653_(f_96547_, stack.m_41786_(), x, 83, 0xFFFFFF);
        }
        // Both entities get fixed look offsets instead of the mouse position, so their pose does
        // not follow the cursor; they sit at one and two thirds of the width near the bottom edge.
        InventoryScreen.m_274545_(graphics, f_96543_ / 3, f_96544_ - 20, 50, -20, 10, bee);
        InventoryScreen.m_274545_(graphics, f_96543_ * 2 / 3, f_96544_ - 20, 65, -20, 5, spider);
    }
}
