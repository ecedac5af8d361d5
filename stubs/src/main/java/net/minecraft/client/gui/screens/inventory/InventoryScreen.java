// Plain stand-in for the real net.minecraft.client.gui.screens.inventory.InventoryScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import org.joml.Quaternionf;

// The player's inventory: the player drawn beside the slots, turned towards the pointer, and the
// tooltip of the stack under the pointer. Each filled slot is a widget named after its stack, at
// its place in the 176 x 166 panel (armour at the left, hotbar at the bottom). It does not pause.
public class InventoryScreen extends Screen {
    private final Player player;

    public InventoryScreen(Player player) { super(Component.m_237113_("Inventory")); this.player = player; }

    @Override public boolean m_7043_() { return false; } // isPauseScreen
    @Override protected void m_7856_() { // init
        int left = (f_96543_ - 176) / 2, top = (f_96544_ - 166) / 2;
        for (int i = 0; i < 41; i++) if (!player.m_150109_().m_8020_(i).m_41619_())
            m_142416_(new SlotWidget(i, left + (i < 9 ? 8 + i * 18 : i < 36 ? 8 + i % 9 * 18 : i < 40 ? 8 : 77), top + (i < 9 ? 142 : i < 36 ? 84 + (i / 9 - 1) * 18 : i < 40 ? 8 + (39 - i) * 18 : 62)));
    }
    @Override public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { // render
        int left = (f_96543_ - 176) / 2, top = (f_96544_ - 166) / 2;
        m_274545_(graphics, left + 51, top + 75, 30, left + 51 - mouseX, top + 25 - mouseY, player);
        for (GuiEventListener widget : m_6702_())
            if (widget instanceof SlotWidget slot && mouseX >= slot.x && mouseX < slot.x + slot.width && mouseY >= slot.y && mouseY < slot.y + slot.height && !slot.stack().m_41619_())
                graphics.m_280666_(f_96547_, slot.stack().m_41651_(player, TooltipFlag.f_256752_), mouseX, mouseY);
    }

    private class SlotWidget extends AbstractWidget {
        private final int slot;
        SlotWidget(int slot, int x, int y) { super(x, y, 16, 16, player.m_150109_().m_8020_(slot).m_41786_()); this.slot = slot; }
        ItemStack stack() { return player.m_150109_().m_8020_(slot); }
    }

    // An entity drawn as in the inventory: the size is pixels per block, the entity stands at x, y
    // (its feet) with y pointing down the screen, turned by pose; camera (if any) is the view it is
    // lit and seen from. Drawn through the entity render dispatcher, without a shadow, fully lit.
    public static void m_280432_(GuiGraphics graphics, int x, int y, int size, Quaternionf pose, Quaternionf cameraOrientation, LivingEntity entity) { // renderEntityInInventory
        Minecraft mc = Minecraft.m_91087_();
        EntityRenderDispatcher dispatcher = mc.m_91290_();
        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_85837_(x, y, 50.0);
        graphics.m_280168_().m_85841_(size, size, -size);
        graphics.m_280168_().m_252781_(pose);
        if (cameraOrientation != null) dispatcher.m_252923_(new Quaternionf(cameraOrientation).conjugate());
        dispatcher.m_114468_(false);
        try {
            dispatcher.m_114384_(entity, 0.0, 0.0, 0.0, 0.0F, 1.0F, graphics.m_280168_(), graphics.bufferSource(), 15728880);
            graphics.flush();
        } finally {
            dispatcher.m_114468_(true);
            graphics.m_280168_().m_85849_();
        }
    }

    // The entity turned to face the point (mouseX, mouseY) away from x, y (in pixels, 40 to a
    // quarter turn of the atan); its rotations are put back afterwards.
    public static void m_274545_(GuiGraphics graphics, int x, int y, int size, float mouseX, float mouseY, LivingEntity entity) { // renderEntityInInventoryFollowsMouse
        float yaw = (float) Math.atan(mouseX / 40.0F), pitch = (float) Math.atan(mouseY / 40.0F);
        Quaternionf pose = new Quaternionf().rotateZ((float) Math.PI), camera = new Quaternionf().rotateX(pitch * 20.0F * (float) (Math.PI / 180.0));
        pose.mul(camera);
        float body = entity.f_20883_, yRot = entity.m_146908_(), xRot = entity.m_146909_(), headO = entity.f_20886_, head = entity.f_20885_;
        entity.f_20883_ = 180.0F + yaw * 20.0F;
        entity.m_146922_(180.0F + yaw * 40.0F);
        entity.m_146926_(-pitch * 20.0F);
        entity.f_20885_ = entity.f_20886_ = entity.m_146908_();
        try {
            m_280432_(graphics, x, y, size, pose, camera, entity);
        } finally {
            entity.f_20883_ = body; entity.m_146922_(yRot); entity.m_146926_(xRot); entity.f_20886_ = headO; entity.f_20885_ = head;
        }
    }
}
