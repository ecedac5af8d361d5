// Plain stand-in for the real net.minecraft.world.item.context.BlockPlaceContext.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

// The block goes into the clicked cell when that cell can be replaced, otherwise beside the
// clicked face.
public class BlockPlaceContext extends UseOnContext {
    private final boolean replaceClicked;

    public BlockPlaceContext(Level level, Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        super(level, player, hand, stack, hit);
        replaceClicked = level.m_8055_(hit.m_82425_()).m_247087_();
    }
    public BlockPlaceContext(UseOnContext context) { this(context.m_43725_(), context.m_43723_(), context.hand, context.itemStack, context.hitResult); }

    @Override public BlockPos m_8083_() { return replaceClicked ? super.m_8083_() : super.m_8083_().m_121945_(m_43719_()); } // getClickedPos
    public boolean m_7059_() { return replaceClicked || m_43725_().m_8055_(m_8083_()).m_247087_(); } // canPlace
}
