// Plain stand-in for the real net.minecraftforge.event.entity.player.PlayerSleepInBedEvent.
package net.minecraftforge.event.entity.player;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

// A handler that sets a result status stops the player from sleeping, with that problem.
public class PlayerSleepInBedEvent extends PlayerEvent {
    private Player.BedSleepingProblem result;

    public PlayerSleepInBedEvent(Player player, Optional<BlockPos> pos) { super(player); }
    public Player.BedSleepingProblem getResultStatus() { return result; }
    public void setResult(Player.BedSleepingProblem problem) { result = problem; }
}
