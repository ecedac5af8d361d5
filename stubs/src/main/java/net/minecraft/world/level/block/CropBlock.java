// Plain stand-in for the real net.minecraft.world.level.block.CropBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CropBlock extends BushBlock {
    public static final IntegerProperty f_52244_ = BlockStateProperties.AGE_7; // AGE
    public static final int MAX_AGE = 7;

    public CropBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(f_52244_, 0));
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_52244_); }
    @Override protected boolean mayPlaceOn(BlockState ground) { return ground.m_60713_(Blocks.f_50093_); }
    @Override public VoxelShape m_5940_(BlockState state, net.minecraft.world.level.BlockGetter level, BlockPos pos, CollisionContext context) { return m_49796_(0, 0, 0, 16, 2 + 2 * state.m_61143_(f_52244_), 16); }
    /**
     * Returns the crop block itself, where the real method gives wheat seeds.
     */
    protected ItemLike m_6404_() { return this; } // getBaseSeedId: the item that plants this crop
    public boolean m_52307_(BlockState state) { return state.m_61143_(f_52244_) >= MAX_AGE; } // isMaxAge

    // A crop in enough light grows one age step now and then.
    @Override public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The chance here is a fixed 1 in 4, while the real crop's odds come from a growth speed
        // set by nearby farmland and crops.
        if (!m_52307_(state) && level.m_46803_(pos) >= 9 && random.m_188503_(4) == 0) level.m_7731_(pos, state.m_61124_(f_52244_, state.m_61143_(f_52244_) + 1), 2);
    }
}
