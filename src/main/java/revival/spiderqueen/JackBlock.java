/*
 * A horizontally facing block that stands in for a resting Jack and polls until it can become a
 * Jack again. Placing it over a different block schedules a tick 20 later. Each scheduled tick
 * calls awaken and, when that fails, reschedules 100 ticks on, while m_213898_ calls awaken
 * without rescheduling. awaken spawns ModContent.JACK_ENTITY on top and only then clears the
 * block.
 */
package revival.spiderqueen;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public final class JackBlock extends HorizontalDirectionalBlock {
    public JackBlock(BlockBehaviour.Properties properties) {
        super(properties.m_60977_());
        m_49959_(f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54117_);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_().m_61124_(f_54117_, context.m_8125_().m_122424_());
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(f_54117_, rotation.m_55954_(state.m_61143_(f_54117_)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(f_54117_)));
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moved) {
        // Testing the old state keeps a change between two states of this same block from queuing
        // another tick; any other previous block starts the polling chain.
        if (!level.f_46443_ && !oldState.m_60713_(this)) {
            level.m_186460_(pos, this, 20);
        }
    }

    // At night the block turns back into a Jack standing on top of it.
    public boolean awaken(ServerLevel level, BlockPos pos) {
        // Returns false while m_46461_ holds, on PEACEFUL difficulty, or when pos no longer holds
        // this block, so m_213897_ reschedules and tries again.
        if (level.m_46461_()
            || level.m_46791_() == Difficulty.PEACEFUL
            || !level.m_8055_(pos).m_60713_(this)) return false;

        Jack jack = ModContent.JACK_ENTITY.get().m_20615_(level);
        if (jack == null) return false;
        // Centres the Jack over the block, one above it; e.g. pos (10, 64, -3) gives (10.5, 65,
        // -2.5).
        jack.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_() + 1, pos.m_123343_() + 0.5D, 0.0F, 0.0F);
        // The Jack is added before the block is cleared, so when m_45786_ or m_7967_ fails, the
        // block stays and can try again.
        if (!level.m_45786_(jack) || !level.m_7967_(jack)) return false;

        level.m_7471_(pos, false);
        return true;
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!awaken(level, pos)) {
            // Any failure, including ones where m_46461_ holds, reschedules 100 ticks later, so
            // the block keeps polling until awaken succeeds.
            level.m_186460_(pos, this, 100);
        }
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        awaken(level, pos);
    }
}
