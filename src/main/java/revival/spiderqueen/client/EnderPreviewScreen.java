/*
 * Client screen that first checks the ender spider model's shape, then shows ender and normal
 * friendly spiders side by side. The constructor builds an EnderSpiderModel and throws if its part
 * count is not ten or it reports a head part. A malformed model therefore fails when the screen
 * opens, before anything is drawn.
 */
package revival.spiderqueen.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;

import revival.spiderqueen.FriendlySpider;
import revival.spiderqueen.ModContent;
import revival.spiderqueen.SpiderKind;

final class EnderPreviewScreen extends Screen {
    private final FriendlySpider[] spiders = new FriendlySpider[6];
    EnderPreviewScreen(ClientLevel level) {
        super(Component.m_237113_("Ender: one body, eight legs, no detached eyes"));
        EnderSpiderModel model = new EnderSpiderModel();
        // Root, body and eight legs make ten parts
        if (model.m_142109_().m_171331_().count() != 10 || model.m_142109_().m_233562_("head")) throw new IllegalStateException("Ender model must have exactly one body and eight legs");
        // Slots 1 and 4, the middle of each row, hold normal spiders and the other four are ender,
        // so each row compares the two kinds.
        for (int i = 0; i < spiders.length; i++) { spiders[i] = ModContent.FRIENDLY_SPIDER.get().m_20615_(level); spiders[i].setKind(i == 1 || i == 4 ? SpiderKind.NORMAL : SpiderKind.ENDER); }
    }
    @Override public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { m_280273_(graphics); graphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2, 12, 0xFFFFFF);
        // Two rows of three: i % 3 picks the quarter-width column and i / 3 the row. On a 240-high
        // screen row 0 sits at y 110 and row 1 at 230.
        for (int i = 0; i < spiders.length; i++) { int x = f_96543_ * (i % 3 + 1) / 4; int y = f_96544_ / 2 + (i / 3) * (f_96544_ / 2) - 10;
            // The top row gets look offset -45 and the bottom row 65, so the rows show different
            // angles; each kind id is drawn 75 pixels above its entity.
            graphics.m_280137_(f_96547_, spiders[i].kind().id(), x, y - 75, 0xFFFFFF); InventoryScreen.m_274545_(graphics, x, y, 46, i < 3 ? -45 : 65, 10, spiders[i]); } }
}
