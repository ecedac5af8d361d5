/*
 * A thin post block that survives only on a block whose top face is sturdy, and turns into air
 * when the block below changes and no longer supports it. Its static helper finds a mob's nearest
 * rod in a box 10 blocks out horizontally and 4 vertically. The result is cached in the mob's
 * persistent data for 20 game ticks, so each mob rescans at most once per second.
 */
package revival.spiderqueen;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class SpiderRodBlock extends Block {
    public SpiderRodBlock(Properties properties) { super(properties); }
    /**
     * The outline spans pixels 4 to 12 on both horizontal axes and the full block height.
     */
    @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Block.m_49796_(4, 0, 4, 12, 16, 12); }
    @Override public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return level.m_8055_(pos.m_7495_()).m_60783_(level, pos.m_7495_(), Direction.UP); }
    /**
     * Only a change below is checked; other neighbour updates use the default handling.
     */
    @Override public BlockState m_7417_(BlockState state, Direction facing, BlockState neighbor, LevelAccessor accessor, BlockPos pos, BlockPos neighborPos) { return facing == Direction.DOWN && !m_7898_(state, accessor, pos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(state, facing, neighbor, accessor, pos, neighborPos); }
    public static BlockPos nearby(Mob mob) {
        CompoundTag tag = mob.getPersistentData(); long now = mob.m_9236_().m_46467_();
        // While the cache is fresh, a missing position means no rod was found, and a recorded rod
        // is reused only if it is still there; otherwise a new scan runs.
        if (tag.m_128441_("SQRodUntil") && tag.m_128454_("SQRodUntil") > now) {
            if (!tag.m_128441_("SQRodPos")) return null;
            BlockPos recorded = BlockPos.m_122022_(tag.m_128454_("SQRodPos"));
            if (mob.m_9236_().m_8055_(recorded).m_60713_(ModContent.SPIDER_ROD.get())) return recorded;
        }
        // A starting limit of 101 keeps only rods whose squared distance to the mob is under 101,
        // so the corners of the 21x9x21 box, up to 10² + 4² + 10² = 216, can never win.
        tag.m_128356_("SQRodUntil", now + 20); tag.m_128473_("SQRodPos"); BlockPos best = null; double distance = 101;
        for (BlockPos pos : BlockPos.m_121940_(mob.m_20183_().m_7918_(-10, -4, -10), mob.m_20183_().m_7918_(10, 4, 10))) {
            // Unloaded positions are skipped, so the scan never reads unloaded chunks.
            if (!mob.m_9236_().m_46805_(pos) || !mob.m_9236_().m_8055_(pos).m_60713_(ModContent.SPIDER_ROD.get())) continue;
            double current = pos.m_203193_(mob.m_20182_());
            // An immutable copy is kept because the positions handed out by the loop are reused
            // between iterations.
            if (current < distance) { distance = current; best = pos.m_7949_(); }
        }
        if (best != null) tag.m_128356_("SQRodPos", best.m_121878_());
        return best;
    }
}
