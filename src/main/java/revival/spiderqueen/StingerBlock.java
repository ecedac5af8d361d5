/*
 * Defines a narrow post-shaped block that hurts whatever is inside it. Its shape is a fixed box,
 * and contact with an entity deals 1.0 damage from one of the level's damage sources, but only
 * when the level is not client-side.
 */
package revival.spiderqueen;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class StingerBlock extends Block {
    public StingerBlock() { super(BlockBehaviour.Properties.m_60926_(Blocks.f_50128_).m_60955_()); }

    @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Box units are sixteenths of a block, so x and z from 5 to 11 make a 6/16-wide post
        // centered in the cell, and y from 0 to 12 makes it 12/16 tall.
        return m_49796_(5.0D, 0.0D, 5.0D, 11.0D, 12.0D, 11.0D);
    }

    @Override public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        if (!level.f_46443_) entity.m_6469_(level.m_269111_().m_269325_(), 1.0F);
    }
}
