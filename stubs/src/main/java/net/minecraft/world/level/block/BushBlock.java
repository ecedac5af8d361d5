// Plain stand-in for the real net.minecraft.world.level.block.BushBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BushBlock extends Block {
    public BushBlock(BlockBehaviour.Properties properties) { super(properties); }

    /**
     * Checks three fixed blocks, where the real class checks the dirt block tag or farmland and
     * also gets the level and position.
     */
    protected boolean mayPlaceOn(BlockState ground) { return ground.m_60713_(Blocks.f_50440_) || ground.m_60713_(Blocks.f_50493_) || ground.m_60713_(Blocks.f_50093_); }
    @Override public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return mayPlaceOn(level.m_8055_(pos.m_7495_())); }
    // A plant whose ground goes away breaks.
    @Override public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        return m_7898_(state, level, pos) ? state : Blocks.f_50016_.m_49966_();
    }
}
