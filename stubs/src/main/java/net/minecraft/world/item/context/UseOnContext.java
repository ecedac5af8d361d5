// Plain stand-in for the real net.minecraft.world.item.context.UseOnContext.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Lacks the real class's click location and inside flag.
 */
public class UseOnContext {
    private static final Direction[] BY_QUARTER = { Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST };
    private final Level level;
    private final Player player;
    protected final InteractionHand hand;
    protected final ItemStack itemStack;
    protected final BlockHitResult hitResult;

    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hit) { this(player.m_9236_(), player, hand, player.m_21120_(hand), hit); }
    protected UseOnContext(Level level, Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        this.level = level; this.player = player; this.hand = hand; this.itemStack = stack; this.hitResult = hit;
    }

    public BlockPos m_8083_() { return hitResult.m_82425_(); } // getClickedPos
    public Direction m_43719_() { return hitResult.m_82434_(); } // getClickedFace
    public ItemStack m_43722_() { return itemStack; } // getItemInHand
    public Player m_43723_() { return player; } // getPlayer
    public Level m_43725_() { return level; } // getLevel
    public Direction m_8125_() { return player == null ? Direction.NORTH : BY_QUARTER[(int) Math.floor(player.m_146908_() / 90.0 + 0.5) & 3]; } // getHorizontalDirection
}
