/*
 * An item, stacking to 8, that places a ghast egg on the clicked face. The egg is owned by the
 * player and keeps any countdown stored on the item. The stack shrinks only when the egg is
 * actually added on the server.
 */
package revival.spiderqueen;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public final class GhastEggItem extends Item {
    public GhastEggItem() {
        super(new Item.Properties().m_41487_(8));
    }

    @Override
    public InteractionResult m_6225_(UseOnContext ctx) {
        Player player = ctx.m_43723_();
        Level level = ctx.m_43725_();
        // The egg goes into the block next to the clicked face, not into the clicked block.
        BlockPos pos = ctx.m_8083_().m_121945_(ctx.m_43719_());
        // Fails without a player, or if that player may not interact with or edit at that
        // position.
        if (player == null || !level.m_7966_(player, pos) || !player.m_36204_(pos, ctx.m_43719_(), ctx.m_43722_())) {
            return InteractionResult.FAIL;
        }
        if (!level.f_46443_) {
            GhastEggEntity egg = CreatureContent.GHAST_EGG.get().m_20615_(level);
            egg.setOwner(player.m_20148_());
            egg.loadItem(ctx.m_43722_());
            egg.m_6027_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
            // Uses the same fit checks as hatching. One item is used up only on success, and not
            // when the player can build instantly.
            if (level.m_6857_().m_61935_(egg.m_20191_()) && level.m_45786_(egg) && level.m_7967_(egg)) {
                if (!player.m_150110_().f_35937_) ctx.m_43722_().m_41774_(1);
            } else {
                return InteractionResult.FAIL;
            }
        }
        // Reports success on the client and consume on the server.
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
