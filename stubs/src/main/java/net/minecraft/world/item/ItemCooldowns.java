// Plain stand-in for the real net.minecraft.world.item.ItemCooldowns.
package net.minecraft.world.item;

// Nothing here refuses an item on cooldown, so none is kept.
public class ItemCooldowns {
    public void m_41524_(Item item, int ticks) {} // addCooldown
}
