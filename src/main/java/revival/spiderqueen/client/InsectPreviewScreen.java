/*
 * Shows one instance of each InsectKind in a four-column grid under its name. The constructor
 * first runs InsectAttachmentChecks, so building the screen throws if any check fails. On each
 * frame every insect's f_19797_ is set from wall-clock time, so its animation follows real time.
 */
package revival.spiderqueen.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;

import revival.spiderqueen.InsectKind;
import revival.spiderqueen.LegacyInsect;
import revival.spiderqueen.ModContent;

final class InsectPreviewScreen extends Screen {
    private final List<LegacyInsect> insects = new ArrayList<>();

    InsectPreviewScreen(ClientLevel level) {
        super(Component.m_237113_("Original Spider Queen insects"));
        InsectAttachmentChecks.verify(level);
        for (InsectKind kind : InsectKind.values()) {
            insects.add(ModContent.INSECTS.get(kind).get().m_20615_(level));
        }
    }

    @Override public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float tick) {
        m_280273_(graphics);
        graphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2, 8, 0xFFFFFF);
        for (int index = 0; index < insects.size(); index++) {
            // Columns are a quarter of the width apart, starting at one eighth, so a width of 800
            // gives 100, 300, 500 and 700. Rows are half the height apart, so a height of 400
            // gives 185 and 385. Each name sits 80 above its insect.
            int x = f_96543_ / 8 + (index % 4) * (f_96543_ / 4);
            int y = f_96544_ / 2 + (index / 4) * (f_96544_ / 2) - 15;
            LegacyInsect insect = insects.get(index);
            // Taking the time modulo 1000 seconds keeps the value small enough for float
            // precision. The resulting count stays below 20000, for example 2.5 seconds gives 50.
            float seconds = (float) ((System.nanoTime() / 1_000_000_000D) % 1_000D);
            insect.f_267362_.m_267566_(0.7F, 1F);
            insect.f_19797_ = (int) (seconds * 20F);
            graphics.m_280653_(f_96547_, insect.m_5446_(), x, y - 80, 0xFFFFFF);
            InventoryScreen.m_274545_(graphics, x, y, 42, -25F, 10F, insect);
        }
    }
}
