/*
 * Places a cocoon entity when used on a block, with one item per cocoon kind and a stack size of
 * 1. Use checks build permission, fills a new cocoon through `loadItem`, and rests it on the
 * target block. It then checks the world border and free space before adding it to the world. Each
 * failure sends the player a translated action-bar message keyed by its reason.
 */
package revival.spiderqueen;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class CocoonItem extends Item {
    private final CocoonKind kind;

    public CocoonItem(CocoonKind kind) {
        super(new Properties().m_41487_(1));
        this.kind = kind;
    }

    public CocoonKind kind() { return kind; }

    @Override public InteractionResult m_6225_(UseOnContext context) {
        Player player = context.m_43723_();
        Level level = context.m_43725_();
        BlockPos clicked = context.m_8083_();
        // A replaceable clicked block is placed into directly; otherwise the neighbour on the
        // clicked face is used.
        BlockPos pos = level.m_8055_(clicked).m_247087_() ? clicked : clicked.m_121945_(context.m_43719_());
        if (player == null || !level.m_7966_(player, pos) || !player.m_36204_(pos, context.m_43719_(), context.m_43722_())) return failure(context, "permission");
        // The client stops here with success, so the entity is only created on the server.
        if (level.f_46443_) return InteractionResult.SUCCESS;
        CocoonEntity cocoon = ModContent.COCOON.get().m_20615_(level);
        if (cocoon == null || !cocoon.loadItem(context.m_43722_(), player)) return failure(context, "payload");
        double y = pos.m_123342_();
        // Rest the cocoon on top of the clicked block's collision shape.
        VoxelShape shape = level.m_8055_(clicked).m_60812_(level, clicked);
        // Applies only when clicking an upward face with a non-empty collision shape. For example,
        // clicking the top of a bottom slab at y=64 gives a top of 0.5, so the cocoon sits at 64.5
        // instead of 65.
        if (context.m_43719_() == Direction.UP && !shape.m_83281_()) y = clicked.m_123342_() + shape.m_83297_(Direction.Axis.Y);
        // Centered on the block and facing the player's yaw.
        cocoon.m_7678_(pos.m_123341_() + 0.5, y, pos.m_123343_() + 0.5, player.m_146908_(), 0);
        if (!level.m_6857_().m_61935_(cocoon.m_20191_())) return failure(context, "border");
        if (level.m_186434_(cocoon, cocoon.m_20191_()).iterator().hasNext()) return failure(context, "space");
        if (!level.m_7967_(cocoon)) return failure(context, "spawn");
        // A player with instant-build abilities keeps the stack only when it has no tag. Stacks
        // carrying a tag are always used up.
        if (!player.m_150110_().f_35937_ || context.m_43722_().m_41782_()) context.m_43722_().m_41774_(1);
        return InteractionResult.CONSUME;
    }

    private static InteractionResult failure(UseOnContext context, String reason) {
        // The message is sent only on the server, and only when a player exists.
        if (!context.m_43725_().f_46443_ && context.m_43723_() != null) context.m_43723_().m_5661_(Component.m_237115_("message.spiderqueenrevival.cocoon_place_" + reason), true);
        return InteractionResult.FAIL;
    }

    @Override public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        // The tooltip names the kind's spider through its translation key.
        tooltip.add(Component.m_237110_("tooltip.spiderqueenrevival.cocoon", Component.m_237115_("spiderkind.spiderqueenrevival." + kind.spider().id())));
    }
}
