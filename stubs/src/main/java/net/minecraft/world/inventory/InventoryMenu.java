// Plain stand-in for the real net.minecraft.world.inventory.InventoryMenu.
package net.minecraft.world.inventory;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

// The menu a player always has open on its own inventory.
public class InventoryMenu extends AbstractContainerMenu {
    public static final ResourceLocation f_39692_ = new ResourceLocation("minecraft", "textures/atlas/blocks.png"); // BLOCK_ATLAS
    private final Inventory inventory;
    private final Player owner;

    public InventoryMenu(Inventory inventory, boolean active, Player owner) { super(null, 0); this.inventory = inventory; this.owner = owner; }

    @Override public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; } // quickMoveStack: no slots to move between
    @Override public boolean m_6875_(Player player) { return player == owner; } // stillValid
}
