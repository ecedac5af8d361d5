// Plain stand-in for the real net.minecraft.world.level.block.WebBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class WebBlock extends Block {
    public WebBlock(BlockBehaviour.Properties properties) { super(properties); }

    // Slows whatever is inside: a quarter of the horizontal speed and a twentieth of the vertical.
    @Override public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) { entity.m_7601_(state, new Vec3(0.25, 0.05, 0.25)); }
}
