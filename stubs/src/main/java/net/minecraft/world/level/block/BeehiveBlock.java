// Plain stand-in for the real net.minecraft.world.level.block.BeehiveBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

public class BeehiveBlock extends BaseEntityBlock {
    public static final IntegerProperty f_49564_ = BlockStateProperties.LEVEL_HONEY; // HONEY_LEVEL
    public static final int MAX_HONEY_LEVELS = 5;

    public BeehiveBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(f_49564_, 0).m_61124_(HorizontalDirectionalBlock.f_54117_, Direction.NORTH));
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_49564_, HorizontalDirectionalBlock.f_54117_); }

    public static void m_49600_(Level level, BlockPos pos) { m_49840_(level, pos, new ItemStack(Items.f_42784_, 3)); } // dropHoneycomb

    // A full hive gives three honeycombs to shears, or a honey bottle for a glass bottle, and is emptied.
    @Override public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack held = player.m_21120_(hand);
        if (state.m_61143_(f_49564_) < MAX_HONEY_LEVELS) return InteractionResult.PASS;
        if (held.m_150930_(Items.f_42574_)) {
            if (!level.f_46443_) m_49600_(level, pos);
            held.m_41622_(1, player, p -> p.m_21190_(hand));
        } else if (held.m_150930_(Items.f_42590_)) {
            held.m_41774_(1);
            ItemStack honey = new ItemStack(Items.f_42787_);
            if (held.m_41619_()) player.m_21008_(hand, honey);
            else if (!player.m_36356_(honey)) player.m_36176_(honey, false);
        } else return InteractionResult.PASS;
        // The hive is always just emptied here. The game plays sounds and, with no campfire below,
        // releases and angers the bees inside.
        level.m_7731_(pos, state.m_61124_(f_49564_, 0), 3);
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
