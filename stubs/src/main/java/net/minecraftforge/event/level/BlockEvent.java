// Plain stand-in for the real net.minecraftforge.event.level.BlockEvent.
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    private final Level level;
    private final BlockPos pos;
    private final BlockState state;

    public BlockEvent(Level level, BlockPos pos, BlockState state) { this.level = level; this.pos = pos; this.state = state; }
    public Level getLevel() { return level; }
    public BlockPos getPos() { return pos; }
    public BlockState getState() { return state; }

    // Posted after an entity placed a block; cancelling it makes the placer restore the snapshot.
    public static class EntityPlaceEvent extends BlockEvent {
        private final Entity entity;

        /**
         * Forge also takes the placed-against state and keeps the snapshot for its getters, but
         * this stub does neither.
         */
        public EntityPlaceEvent(BlockSnapshot snapshot, Entity entity) { super(snapshot.getLevel(), snapshot.getPos(), snapshot.getLevel().m_8055_(snapshot.getPos())); this.entity = entity; }
        public Entity getEntity() { return entity; }
    }
}
