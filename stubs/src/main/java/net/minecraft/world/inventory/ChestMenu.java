// Plain stand-in for the real net.minecraft.world.inventory.ChestMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

// Indices below the container's size are its slots; quick-moving one sends it to the player.
public class ChestMenu extends AbstractContainerMenu {
    private final Container container;

    public ChestMenu(MenuType<?> type, int containerId, Inventory playerInventory, Container container, int rows) {
        super(type, containerId);
        this.container = container;
    }

    @Override public boolean m_6875_(Player player) { return container.m_6542_(player); }
    @Override public ItemStack m_7648_(Player player, int index) {
        if (index < 0 || index >= container.m_6643_() || container.m_8020_(index).m_41619_()) return ItemStack.f_41583_;
        ItemStack moved = container.m_8016_(index), before = moved.m_41777_();
        player.m_36356_(moved);
        if (!moved.m_41619_()) container.m_6836_(index, moved);
        return before;
    }
}
