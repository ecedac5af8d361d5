/*
 * Item that throws a WebShot when used and adds two grey translated tooltip lines. A poisonous
 * flag, fixed at construction, picks the recipe tooltip key in m_7373_ and is passed by m_7203_
 * into each WebShot it creates.
 */
package revival.spiderqueen;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/** Throwable web item that launches a web shot. */
public final class WebItem extends Item {
    /**
     * Set once per item instance; when true, the recipe tooltip uses the poison key and every shot
     * built by m_7203_ is poisonous.
     */
    private final boolean poisonous;

    public WebItem(boolean poisonous,
                   Properties properties) {
        super(properties);
        this.poisonous = poisonous;
    }

    @Override
    public void m_7373_(ItemStack stack,
                                Level level,
                                List<Component> tooltip,
                                TooltipFlag flag) {
        // Only this first line depends on poisonous; the throw hint added next is the same for
        // both kinds.
        tooltip.add(Component.m_237115_(poisonous
                ? "tooltip.spiderqueenrevival.web_poison_recipe"
                : "tooltip.spiderqueenrevival.web_normal_recipe")
                .m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("tooltip.spiderqueenrevival.web_throw")
                .m_130940_(ChatFormatting.GRAY));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level,
                                                  Player player,
                                                  InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Creating and spawning the shot, the sound, shrinking the stack and the stat all run only
        // when f_46443_ is false; the cooldown after this block applies on either branch.
        if (!level.f_46443_) {
            WebShot shot = new WebShot(level, player, poisonous);
            shot.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 1.5F, 1.0F);
            // If m_7967_ returns false, the method returns m_19100_ at once, skipping the sound,
            // the stack decrement, the stat and the cooldown.
            if (!level.m_7967_(shot)) return InteractionResultHolder.m_19100_(stack);
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12473_,
                    SoundSource.PLAYERS, 1.0F, 1.0F);
            // One item is used per throw unless f_35937_ on the player's m_150110_ is set.
            if (!player.m_150110_().f_35937_) stack.m_41774_(1);
            player.m_36246_(Stats.f_12982_.m_12902_(this));
        }
        // Eight is passed for this item on every path that gets here, including when f_46443_ is
        // true.
        player.m_36335_().m_41524_(this, 8);
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
