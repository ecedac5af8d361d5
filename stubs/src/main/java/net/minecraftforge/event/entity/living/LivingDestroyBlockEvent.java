// Plain stand-in for the real net.minecraftforge.event.entity.living.LivingDestroyBlockEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.state.BlockState;

// Posted before a living entity breaks a block; cancelling it keeps the block.
public class LivingDestroyBlockEvent extends LivingEvent {
    private final BlockPos pos;
    private final BlockState state;

    public LivingDestroyBlockEvent(LivingEntity entity, BlockPos pos, BlockState state) { super(entity); this.pos = pos; this.state = state; }
    public BlockPos getPos() { return pos; }
    public BlockState getState() { return state; }
}
