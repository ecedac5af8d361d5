/*
 * Places the spider rod block, stacks to one, and adds three translated tooltip lines after the
 * standard block-item tooltip, the last in darker grey. The constructor reads the block from its
 * registry object, so the item can only be built after that block is registered.
 */
package revival.spiderqueen;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public final class SpiderRodItem extends BlockItem {
    public SpiderRodItem() { super(ModContent.SPIDER_ROD.get(), new Properties().m_41487_(1)); }
    @Override public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("tooltip.spiderqueenrevival.spider_rod_held").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("tooltip.spiderqueenrevival.spider_rod_placed").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("tooltip.spiderqueenrevival.spider_rod_orders").m_130940_(ChatFormatting.DARK_GRAY));
    }
}
