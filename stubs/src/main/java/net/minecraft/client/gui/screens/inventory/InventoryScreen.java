// Plain stand-in for the real net.minecraft.client.gui.screens.inventory.InventoryScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import org.joml.Quaternionf;

// The player's inventory: the player drawn above the slots, turned towards the pointer, and the
// tooltip of the stack under the pointer. Each filled slot is a widget named after its stack, in a
// grid nine slots wide in the order of the inventory. It does not pause.
public class InventoryScreen extends Screen {
    private static final int SLOT = 18;
    private final Player player;

    public InventoryScreen(Player player) { super(Component.m_237113_("Inventory")); this.player = player; }

    @Override public boolean m_7043_() { return false; } // isPauseScreen
    @Override protected void m_7856_() { // init
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) if (!player.m_150109_().m_8020_(i).m_41619_())
            m_142416_(new SlotWidget(i, f_96543_ / 2 + (i % 9 - 4) * SLOT, f_96544_ / 2 + i / 9 * SLOT));
    }
    @Override public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { // render
        int x = f_96543_ / 2, y = f_96544_ / 2 - SLOT;
        m_274545_(graphics, x, y, 30, x - mouseX, y - mouseY, player);
        for (GuiEventListener widget : m_6702_())
            if (widget instanceof SlotWidget slot && mouseX >= slot.x && mouseX < slot.x + slot.width && mouseY >= slot.y && mouseY < slot.y + slot.height && !slot.stack().m_41619_())
                graphics.m_280666_(f_96547_, slot.stack().m_41651_(player, TooltipFlag.f_256752_), mouseX, mouseY);
    }

    private class SlotWidget extends AbstractWidget {
        private final int slot;
        SlotWidget(int slot, int x, int y) { super(x, y, SLOT, SLOT, player.m_150109_().m_8020_(slot).m_41786_()); this.slot = slot; }
        ItemStack stack() { return player.m_150109_().m_8020_(slot); }
    }

    // An entity drawn as in the inventory: the size is pixels per block, the entity stands at x, y
    // (its feet) with y pointing down the screen, turned by pose. Drawn through the entity render
    // dispatcher, fully lit.
    public static void m_280432_(GuiGraphics graphics, int x, int y, int size, Quaternionf pose, Quaternionf cameraOrientation, LivingEntity entity) { // renderEntityInInventory
        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_85837_(x, y, 0.0);
        graphics.m_280168_().m_85841_(size, size, -size);
        graphics.m_280168_().m_252781_(pose);
        try {
            Minecraft.m_91087_().m_91290_().m_114384_(entity, 0.0, 0.0, 0.0, 0.0F, 1.0F, graphics.m_280168_(), graphics.bufferSource(), 0xF000F0);
            graphics.flush();
        } finally {
            graphics.m_280168_().m_85849_();
        }
    }

    // The entity turned (body and head, then put back) to face a point mouseX, mouseY pixels from
    // it: the angle whose tangent is that offset over the size.
    public static void m_274545_(GuiGraphics graphics, int x, int y, int size, float mouseX, float mouseY, LivingEntity entity) { // renderEntityInInventoryFollowsMouse
        float yaw = 180.0F + (float) Math.toDegrees(Math.atan(mouseX / size)), pitch = (float) -Math.toDegrees(Math.atan(mouseY / size));
        float body = entity.f_20883_, yRot = entity.m_146908_(), xRot = entity.m_146909_(), head = entity.f_20885_;
        entity.f_20883_ = entity.f_20885_ = yaw;
        entity.m_146922_(yaw);
        entity.m_146926_(pitch);
        try {
            m_280432_(graphics, x, y, size, new Quaternionf().rotateZ((float) Math.PI), null, entity);
        } finally {
            entity.f_20883_ = body; entity.m_146922_(yRot); entity.m_146926_(xRot); entity.f_20885_ = head;
        }
    }
}
