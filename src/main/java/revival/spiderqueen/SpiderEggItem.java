/*
 * Item form of a spider egg that stacks to 8 and may be fixed to one spider kind. Using it on a
 * block face spawns a SpiderEgg centred on the adjacent block, owned by the user and carrying the
 * stack's kind and countdown. One item is used up unless the user has the checked ability flag.
 */
package revival.spiderqueen;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public final class SpiderEggItem extends Item {
    private final SpiderKind kind;

    /**
     * The no-argument form is the untyped egg, whose spider kind is decided at hatch time from a
     * nearby cocoon.
     */
    public SpiderEggItem() { this((SpiderKind) null); }
    public SpiderEggItem(SpiderKind kind) { super(new Properties().m_41487_(8)); this.kind = kind; }
    public SpiderKind kind() { return kind; }
    @Override public void m_7373_(ItemStack stack, Level level,
                                 List<Component> tooltip, TooltipFlag flag) {
        // Every egg shows the warming line; untyped eggs add a more-info line, and typed ones add
        // a line naming the kind through its translation key.
        tooltip.add(Component.m_237115_("tooltip.spiderqueenrevival.egg.warming_queen")
                .m_130940_(ChatFormatting.GRAY));
        if (kind == null) tooltip.add(Component.m_237115_("tooltip.spiderqueenrevival.more_info")
                .m_130940_(ChatFormatting.GRAY));
        else tooltip.add(Component.m_237110_("tooltip.spiderqueenrevival.egg_typed", Component.m_237115_(
                "spiderkind.spiderqueenrevival." + kind.id())));
    }
    @Override public InteractionResult m_6225_(UseOnContext context) {
        var level = context.m_43725_();
        var player = context.m_43723_();
        // The egg goes into the block next to the clicked face, not into the clicked block.
        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
        if (player == null || !level.m_7966_(player, pos)
                || !player.m_36204_(pos, context.m_43719_(), context.m_43722_())) return InteractionResult.FAIL;
        // After the permission checks the client reports success without spawning; only the server
        // creates the entity.
        if (level.f_46443_) return InteractionResult.SUCCESS;
        SpiderEgg egg = ModContent.SPIDER_EGG.get().m_20615_(level);
        if (egg == null) return InteractionResult.FAIL;
        egg.setOwner(player.m_20148_()); egg.loadItem(context.m_43722_());
        egg.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, player.m_146908_(), 0);
        // If placement fails here, the new entity is abandoned and the stack is left unchanged.
        if (!level.m_6857_().m_61935_(egg.m_20191_()) || !level.m_45786_(egg) || !level.m_7967_(egg)) return InteractionResult.FAIL;
        if (!player.m_150110_().f_35937_) context.m_43722_().m_41774_(1);
        return InteractionResult.CONSUME;
    }
}
