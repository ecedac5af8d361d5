// Plain stand-in for the real net.minecraft.world.item.ItemCooldowns.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

// Items a player may not use again until their cooldown, counted in the player's ticks, ends.
public class ItemCooldowns {
    private final Map<Item, Integer> endTicks = new HashMap<>();
    private int tickCount;

    public boolean isOnCooldown(Item item) { return endTicks.getOrDefault(item, 0) > tickCount; }
    public void m_41524_(Item item, int ticks) { endTicks.put(item, tickCount + ticks); } // addCooldown
    public void tick() { tickCount++; endTicks.values().removeIf(end -> end <= tickCount); }
}
