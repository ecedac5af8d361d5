package revival.spiderqueen;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * A drink that turns a queen into a normal player and back. The first origin choice stays made.
 */
public final class SpiderJuiceItem extends Item {
    public SpiderJuiceItem() { super(new Properties().m_41487_(1)); }

    @Override public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return ItemUtils.m_150959_(level, player, hand); }
    @Override public UseAnim m_6164_(ItemStack stack) { return UseAnim.DRINK; }
    @Override public int m_8105_(ItemStack stack) { return 32; }

    /**
     * Toggles on both sides; the server tells every client. Players with the instabuild ability
     * keep the drink and get no bottle.
     */
    @Override public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (!(entity instanceof Player player)) return stack;
        OriginData.set(player, !OriginData.isQueen(player));
        if (player instanceof ServerPlayer server) OriginNetwork.broadcast(server);
        if (player.m_150110_().f_35937_) return stack;
        stack.m_41774_(1);
        ItemStack bottle = new ItemStack(Items.f_42590_);
        if (stack.m_41619_()) return bottle;
        if (!player.m_36356_(bottle)) player.m_36176_(bottle, false);
        return stack;
    }
}
