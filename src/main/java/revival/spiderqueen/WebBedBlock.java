/*
 * A bed block that is a one-pixel floor mat with facing and occupied properties. On the server,
 * using an occupied bed fails. An OriginData queen sleeps there, with WebSleepTicks reset to 0,
 * when the m_46461_ and dimension checks pass and no monster within 8 blocks across and 5 up or
 * down is targeting them. Any other player, or a failed check, gets the web_bed_day message
 * instead.
 */
package revival.spiderqueen;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class WebBedBlock extends Block {
    public WebBedBlock() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50033_).m_60910_().m_60955_());
        // Both properties must already be declared in m_7926_, which runs inside the parent
        // constructor; otherwise setting them on the default state would throw.
        m_49959_(f_49792_.m_61090_().m_61124_(BlockStateProperties.f_61374_, Direction.NORTH)
                .m_61124_(BedBlock.f_49441_, false));
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(BlockStateProperties.f_61374_, BedBlock.f_49441_);
    }

    @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 1.0D, 16.0D);
    }

    /**
     * Returns true for every state and entity, so any check asking whether this block is a bed
     * treats it as one.
     */
    public boolean isBed(BlockState state, BlockGetter level, BlockPos pos, Entity entity) { return true; }

    @Override public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
            InteractionHand hand, BlockHitResult hit) {
        if (!level.f_46443_) {
            if (state.m_61143_(BedBlock.f_49441_)) return InteractionResult.FAIL;
            if (OriginData.isQueen(player) && level.m_46461_() && level.m_6042_().f_63862_()) {
                // Only sleeps when no nearby monster is targeting the player
                boolean safe = level.m_6443_(Monster.class,
                        new AABB(pos).m_82377_(8.0, 5.0, 8.0), mob -> mob.m_5448_() == player).isEmpty();
                // If a monster is targeting the player, nothing happens and no message is shown,
                // yet the call still returns the sided result below.
                if (safe) {
                    player.m_5802_(pos);
                    player.getPersistentData().m_128405_("WebSleepTicks", 0);
                }
            } else {
                player.m_5661_(Component.m_237115_(
                        "message.spiderqueenrevival.web_bed_day"), true);
            }
        }
        // Reached on the client every time, and on the server unless the bed was occupied; the
        // result depends only on which side is running.
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
