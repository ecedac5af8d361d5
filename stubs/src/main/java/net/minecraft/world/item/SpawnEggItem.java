// Plain stand-in for the real net.minecraft.world.item.SpawnEggItem.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class SpawnEggItem extends Item {
    private final EntityType<?> defaultType;

    public SpawnEggItem(EntityType<? extends Mob> type, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.defaultType = type;
    }

    /**
     * Ignores any id inside EntityTag and always gives the egg's own type, while the real method
     * spawns the type that id names.
     */
    public EntityType<?> m_43228_(CompoundTag tag) { return defaultType; } // getType

    @Override public InteractionResult m_6225_(UseOnContext context) { // useOn: spawns the type beside the clicked face, with the stack's EntityTag
        Level level = context.m_43725_();
        if (level.f_46443_) return InteractionResult.SUCCESS;
        ItemStack stack = context.m_43722_();
        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
        Entity entity = m_43228_(stack.m_41783_()).m_20615_(level);
        if (entity == null) return InteractionResult.FAIL;
        entity.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, level.f_46441_.m_188501_() * 360.0F, 0);
        if (stack.m_41782_() && stack.m_41783_().m_128425_("EntityTag", 10)) {
            CompoundTag data = entity.m_20240_(new CompoundTag());
            data.m_128391_(stack.m_41783_().m_128469_("EntityTag"));
            entity.m_20258_(data);
        }
        if (!level.m_7967_(entity)) return InteractionResult.FAIL;
        if (context.m_43723_() == null || !context.m_43723_().m_150110_().f_35937_) stack.m_41774_(1);
        return InteractionResult.CONSUME;
    }
}
