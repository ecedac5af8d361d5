/*
 * Shows a preview screen built around one Jack entity created in the given client level. Each
 * render pass draws the background, the centred title, the same entity twice, and the Jack block
 * and Bug Light item icons side by side below the centre.
 */
package revival.spiderqueen.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

import revival.spiderqueen.Jack;
import revival.spiderqueen.ModContent;

final class JackPreviewScreen extends Screen {
    private final Jack jack;

    JackPreviewScreen(ClientLevel level) {
        super(Component.m_237113_("Jack' o - connected body / rotating head and stem"));
        // Created once and reused by every frame, so both drawings show the same entity state.
        jack = (Jack) ((EntityType<?>) ModContent.JACK_ENTITY.get()).m_20615_(level);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float tick) {
        m_280273_(g);
        g.m_280653_(this.f_96547_, f_96539_, f_96543_ / 2, 18, 0xFFFFFF);
        // The two floats are fixed look offsets with opposite signs, so the two copies turn in
        // opposite directions instead of following the mouse.
        InventoryScreen.m_274545_(g, f_96543_ / 2 - 30, f_96544_ / 2 + 125, 85, -60f, 30f, jack);
        InventoryScreen.m_274545_(g, f_96543_ / 2 + 115, f_96544_ / 2 + 45, 85, 60f, -30f, jack);
        g.m_280480_(new ItemStack((ItemLike) ModContent.JACK_BLOCK_ITEM.get()), f_96543_ / 2 - 30, f_96544_ / 2 + 80);
        g.m_280480_(new ItemStack((ItemLike) ModContent.BUG_LIGHT_ITEM.get()), f_96543_ / 2 + 15, f_96544_ / 2 + 80);
    }
}
