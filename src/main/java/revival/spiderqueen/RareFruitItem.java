/*
 * Item whose finish-using step runs the normal Item handling and then, on the server only, removes
 * one mob effect from the user; it also shows a gray translated tooltip line.
 */
package revival.spiderqueen;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public final class RareFruitItem extends Item {
    public RareFruitItem(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // The super call runs first and its result is returned unchanged, so consumption works as
        // for any other item.
        ItemStack result = super.m_5922_(stack, level, entity);
        if (!level.f_46443_)
            entity.m_21195_(MobEffects.f_19614_);
        return result;
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        // Only the translation key is stored; each client resolves the text in its own language.
        tooltip.add(Component.m_237115_("tooltip.spiderqueenrevival.rare_fruit")
                .m_130940_(ChatFormatting.GRAY));
    }
}
