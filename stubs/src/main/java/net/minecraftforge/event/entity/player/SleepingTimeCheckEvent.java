// Plain stand-in for the real net.minecraftforge.event.entity.player.SleepingTimeCheckEvent.
package net.minecraftforge.event.entity.player;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

// Result ALLOW lets the player sleep now, DENY forbids it, DEFAULT keeps the night-time rule.
public class SleepingTimeCheckEvent extends PlayerEvent {
    private final Optional<BlockPos> sleepingLocation;

    public SleepingTimeCheckEvent(Player player, Optional<BlockPos> sleepingLocation) { super(player); this.sleepingLocation = sleepingLocation; }
    public Optional<BlockPos> getSleepingLocation() { return sleepingLocation; }
}
