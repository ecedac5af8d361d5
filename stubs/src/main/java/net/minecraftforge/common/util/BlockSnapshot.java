// Plain stand-in for the real net.minecraftforge.common.util.BlockSnapshot.
package net.minecraftforge.common.util;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

// The block state at a position, taken before a change so that the change can be undone.
public class BlockSnapshot {
    private final Level level;
    private final BlockPos pos;
    private final BlockState replaced;

    private BlockSnapshot(Level level, BlockPos pos, BlockState replaced) { this.level = level; this.pos = pos; this.replaced = replaced; }

    public static BlockSnapshot create(ResourceKey<Level> dimension, Level level, BlockPos pos) { return new BlockSnapshot(level, pos, level.m_8055_(pos)); }
    public Level getLevel() { return level; }
    public BlockPos getPos() { return pos; }

    // Puts the saved state back (flag 2 sends it to clients, flag 1 also updates the neighbours).
    // Unless forced, nothing is done when the block there is already the saved one.
    public boolean restore(boolean force, boolean notifyNeighbors) {
        if (!force && level.m_8055_(pos) == replaced) return false;
        return level.m_7731_(pos, replaced, notifyNeighbors ? 3 : 2);
    }
}
