/*
 * Item that, when used on a level whose f_46443_ flag is false, replaces itself in the hand with a
 * written-book stack of ten translatable guide pages.
 */
package revival.spiderqueen;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public final class GuideItem extends Item {
    public GuideItem() {
        // m_41487_ is given 1.
        super(new Properties().m_41487_(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        if (!level.f_46443_) {
            ItemStack book = new ItemStack(Items.f_42615_);
            CompoundTag tag = book.m_41784_();
            tag.m_128359_("title", "Spider Queen Guide");
            tag.m_128359_("author", "Spider Queen Revival");
            tag.m_128379_("resolved", true);
            ListTag pages = new ListTag();
            // Pages 1 to 10 each hold a serialized translatable component, keys
            // guide.spiderqueenrevival.page1 through page10, so the text comes from language
            // files.
            for (int page = 1; page <= 10; page++) {
                pages.add(StringTag.m_129297_(Component.Serializer.m_130703_(
                        Component.m_237115_("guide.spiderqueenrevival.page" + page))));
            }
            tag.m_128365_("pages", pages);
            player.m_21008_(hand, book);
            // Both player menus get m_38946_ after the hand slot has been replaced.
            player.f_36095_.m_38946_();
            player.f_36096_.m_38946_();
            player.m_6986_(book, hand);
        }
        // The returned holder wraps whatever is in the hand now, which on the server side is the
        // new book.
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
    }
}
