package revival.spiderqueen;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A one-pixel web: a side web hangs flush against the support its FACING points to, a ground web
 * is a mat on the floor. Both keep the climbing, slowing and poison of WebBlock.
 */
public final class ThinWebBlock extends WebBlock {
    private final boolean side;

    public ThinWebBlock(boolean poisonous, boolean side) {
        super(poisonous, BlockBehaviour.Properties.m_60926_(Blocks.f_50033_).m_60978_(1.0F).m_60955_());
        this.side = side;
        m_49959_(f_49792_.m_61090_().m_61124_(BlockStateProperties.f_61374_, Direction.NORTH));
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(BlockStateProperties.f_61374_);
    }

    /**
     * FACING points from the placed cell back to the clicked block. A click on a top or bottom face
     * hangs the web on the side the player looks toward.
     */
    @Override public BlockState m_5573_(BlockPlaceContext context) {
        Direction face = context.m_43719_();
        return m_49966_().m_61124_(BlockStateProperties.f_61374_, face == Direction.UP || face == Direction.DOWN ? context.m_8125_() : face.m_122424_());
    }

    @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        if (!side) return m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 1.0D, 16.0D);
        return switch (state.m_61143_(BlockStateProperties.f_61374_)) {
            case SOUTH -> m_49796_(0.0D, 0.0D, 15.0D, 16.0D, 16.0D, 16.0D);
            case WEST -> m_49796_(0.0D, 0.0D, 0.0D, 1.0D, 16.0D, 16.0D);
            case EAST -> m_49796_(15.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D);
            default -> m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 1.0D);
        };
    }
}
