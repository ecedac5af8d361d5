/*
 * A block whose shape is a thin centered pillar running the full block height.
 */
package revival.spiderqueen;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class BugLightBlock extends Block {
    /**
     * In sixteenths of a block: 4 to 12 on x and z, 0 to 16 on y, so 8 wide and full height.
     */
    private static final VoxelShape SHAPE = m_49796_(4.0, 0.0, 4.0, 12.0, 16.0, 12.0);

    public BugLightBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }
}
