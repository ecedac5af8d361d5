// Plain stand-in for the real net.minecraft.world.item.Item.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    private final int maxStackSize, maxDamage;
    private final FoodProperties food;

    public Item(Properties properties) { maxStackSize = properties.maxStackSize; maxDamage = properties.maxDamage; food = properties.food; }

    @Override public Item m_5456_() { return this; } // asItem
    public int m_41459_() { return maxStackSize; } // getMaxStackSize
    public int m_41462_() { return maxDamage; } // getMaxDamage
    public boolean m_41465_() { return maxDamage > 0; } // canBeDepleted
    public boolean m_41472_() { return food != null; } // isEdible
    public ItemStack m_7968_() { return new ItemStack(this); } // getDefaultInstance
    public String m_5524_() { ResourceLocation id = ForgeRegistries.ITEMS.getKey(this); return id == null ? "item.unregistered" : "item." + id.m_135827_() + "." + id.m_135815_(); } // getDescriptionId
    public int m_8105_(ItemStack stack) { return food == null ? 0 : 32; } // getUseDuration
    public UseAnim m_6164_(ItemStack stack) { return food == null ? UseAnim.NONE : UseAnim.EAT; } // getUseAnimation
    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; } // useOn
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) { return InteractionResult.PASS; } // interactLivingEntity
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {} // appendHoverText

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { // use: food starts eating
        ItemStack stack = player.m_21120_(hand);
        // An edible item the player cannot eat gives pass here, where the real method fails, and
        // creative or invulnerable players are not let eat when full.
        if (food == null || !(food.m_38747_() || player.m_36324_().m_38721_())) return InteractionResultHolder.m_19098_(stack);
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) { // finishUsingItem: food feeds the eater and is used up
        if (food == null) return stack;
        if (entity instanceof Player player) {
            // Feeds with no saturation and plays no sound, effects or stats, unlike the real
            // eating path.
            player.m_36324_().m_38707_(food.m_38744_(), 0.0F);
            if (player.m_150110_().f_35937_) return stack;
        }
        stack.m_41774_(1);
        return stack;
    }

    @Override public String toString() { ResourceLocation id = ForgeRegistries.ITEMS.getKey(this); return id == null ? super.toString() : id.m_135815_(); }

    public static class Properties {
        int maxStackSize = 64, maxDamage;
        FoodProperties food;
        public Properties m_41487_(int size) { maxStackSize = size; return this; } // stacksTo
        public Properties m_41503_(int damage) { maxDamage = damage; maxStackSize = 1; return this; } // durability
        public Properties m_41489_(FoodProperties food) { this.food = food; return this; } // food
    }
}
