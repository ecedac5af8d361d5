// Plain stand-in for the real net.minecraft.client.gui.screens.inventory.InventoryScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.LivingEntity;
import org.joml.Quaternionf;

public class InventoryScreen {
    public static void m_280432_(GuiGraphics graphics, int x, int y, int size, Quaternionf pose, Quaternionf cameraOrientation, LivingEntity entity) {} // renderEntityInInventory: draws nothing
}
