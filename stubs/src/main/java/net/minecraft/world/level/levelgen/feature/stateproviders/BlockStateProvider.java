// Plain stand-in for the real net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockStateProvider {
    public abstract BlockState getState(RandomSource random, BlockPos pos);

    public static BlockStateProvider m_191382_(Block block) { // simple
        BlockState state = block.m_49966_();
        return new BlockStateProvider() {
            @Override public BlockState getState(RandomSource random, BlockPos pos) { return state; }
        };
    }
}
