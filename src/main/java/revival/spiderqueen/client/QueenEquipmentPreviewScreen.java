/*
 * Full-screen preview that draws the local player three times, from front, side and top, with
 * three block item icons along the bottom. The player's body, head, yaw and pitch rotations are
 * overwritten for each view and restored afterwards.
 */
package revival.spiderqueen.client;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.RegistryObject;

import org.joml.Quaternionf;

import revival.spiderqueen.ExtraContent;

final class QueenEquipmentPreviewScreen extends Screen {
    QueenEquipmentPreviewScreen() { super(Component.m_237113_("Queen equipment: front / side / top")); }
    @Override public boolean m_7043_() { return false; }

    @Override public void m_88315_(GuiGraphics g, int mx, int my, float tick) {
        g.m_280509_(0, 0, f_96543_, f_96544_, 0xFF222536);
        g.m_280653_(f_96547_, f_96539_, f_96543_ / 2, 10, 0xFFFFFF);
        // Icons are 24 pixels apart starting 32 left of centre, so for width 320 they sit at x
        // 128, 152 and 176.
        List<RegistryObject<Block>> tiles =
            List.of(ExtraContent.WEB_BED, ExtraContent.WEB_GROUND, ExtraContent.POISON_WEB_GROUND);
        for (int i = 0; i < tiles.size(); i++) g.m_280480_(
            new ItemStack(tiles.get(i).get().m_5456_()), f_96543_ / 2 - 32 + i * 24, f_96544_ - 21);
        LocalPlayer p = f_96541_.f_91074_;
        float body = p.f_20883_, head = p.f_20885_, yaw = p.m_146908_(), pitch = p.m_146909_();
        // The finally block restores the saved rotations even if drawing throws, so the live
        // player is never left turned.
        try {
            p.f_20883_ = p.f_20885_ = 180f; p.m_146922_(180f); p.m_146926_(0f);
            InventoryScreen.m_280432_(g, f_96543_ / 6, f_96544_ - 25, Math.min(f_96543_ / 7, f_96544_ / 3), new Quaternionf().rotationZ((float) Math.PI), null, p);
            p.f_20883_ = p.f_20885_ = 90f; p.m_146922_(90f);
            InventoryScreen.m_280432_(g, f_96543_ / 2, f_96544_ - 25, Math.min(f_96543_ / 7, f_96544_ / 3), new Quaternionf().rotationZ((float) Math.PI), null, p);
            p.f_20883_ = p.f_20885_ = 180f; p.m_146922_(180f);
            // The top view adds a quarter turn about x and is centred vertically; all three views
            // share a size of the smaller of width/7 and height/3.
            InventoryScreen.m_280432_(g, f_96543_ * 5 / 6, f_96544_ / 2, Math.min(f_96543_ / 7, f_96544_ / 3), new Quaternionf().rotationZ((float) Math.PI).rotateX((float) (Math.PI / 2)), null, p);
        } finally { p.f_20883_ = body; p.f_20885_ = head; p.m_146922_(yaw); p.m_146926_(pitch); }
    }
}
