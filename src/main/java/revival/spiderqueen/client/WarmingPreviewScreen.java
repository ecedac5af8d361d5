/*
 * A screen that draws nothing but its Spanish title, centred near the top in white; its overridden
 * boolean query answers false.
 */
package revival.spiderqueen.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

final class WarmingPreviewScreen extends Screen {
    WarmingPreviewScreen() {
        super(Component.m_237113_("Arañas cuidando huevos"));
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Only the title is drawn: centred at half the screen width, 12 pixels down, with no
        // background or widgets.
        graphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2, 12, 0xFFFFFF);
    }
}
