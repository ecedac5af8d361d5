// Plain stand-in for the real net.minecraft.world.inventory.AbstractContainerMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final int f_38840_; // containerId

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.f_38840_ = containerId; }

    public abstract ItemStack m_7648_(Player player, int index); // quickMoveStack
    public abstract boolean m_6875_(Player player); // stillValid
    public void m_38946_() {} // broadcastChanges: no remote viewer listens to a stand-in menu
}
