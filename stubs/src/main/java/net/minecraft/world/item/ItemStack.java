// Plain stand-in for the real net.minecraft.world.item.ItemStack.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null); // EMPTY
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.m_5456_(); this.count = count; }

    public static ItemStack m_41712_(CompoundTag data) { // of: reads id, Count and tag
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(data.m_128461_("id")));
        if (item == null || item == Items.f_41852_) return f_41583_;
        ItemStack stack = new ItemStack(item, data.m_128445_("Count"));
        if (data.m_128425_("tag", 10)) stack.tag = data.m_128469_("tag").m_6426_();
        return stack;
    }
    public CompoundTag m_41739_(CompoundTag data) { // save
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(m_41720_());
        data.m_128359_("id", id == null ? "minecraft:air" : id.toString());
        data.m_128344_("Count", (byte) count);
        if (tag != null) data.m_128365_("tag", tag.m_6426_());
        return data;
    }

    public boolean m_41619_() { return item == null || item == Items.f_41852_ || count <= 0; } // isEmpty
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; } // getItem
    public boolean m_41614_() { return m_41720_().m_41472_(); } // isEdible
    public boolean m_150930_(Item other) { return m_41720_() == other; } // is
    public boolean m_204117_(TagKey<Item> key) { return !m_41619_() && key.contains(item); } // is(tag)
    public int m_41613_() { return m_41619_() ? 0 : count; } // getCount
    public void m_41769_(int amount) { count += amount; } // grow
    public void m_41774_(int amount) { count -= amount; } // shrink
    public int m_41741_() { return m_41720_().m_41459_(); } // getMaxStackSize
    /**
     * Any damageable item is refused here, where the real check refuses only damaged ones.
     */
    public boolean m_41753_() { return m_41741_() > 1 && !m_41763_(); } // isStackable
    public ItemStack m_41777_() { // copy
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.m_6426_();
        return copy;
    }
    public ItemStack m_41620_(int amount) { ItemStack part = m_41777_(); part.count = Math.min(amount, count); count -= part.count; return part; } // split

    public boolean m_41782_() { return tag != null; } // hasTag
    public CompoundTag m_41783_() { return tag; } // getTag
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; } // getOrCreateTag
    public CompoundTag m_41698_(String key) { // getOrCreateTagElement
        if (!m_41784_().m_128425_(key, 10)) tag.m_128365_(key, new CompoundTag());
        return tag.m_128469_(key);
    }

    public boolean m_41763_() { return m_41720_().m_41465_() && (tag == null || !tag.m_128471_("Unbreakable")); } // isDamageableItem
    public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); } // getDamageValue
    public void m_41721_(int damage) { m_41784_().m_128405_("Damage", Math.max(0, damage)); } // setDamageValue
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) { // hurtAndBreak
        // Has no client-side check, Unbreaking reduction or break stat, unlike the real method, so
        // damage is added exactly as given.
        if (!m_41763_() || entity instanceof Player player && player.m_150110_().f_35937_) return;
        m_41721_(m_41773_() + amount);
        if (m_41773_() >= m_41720_().m_41462_()) { onBroken.accept(entity); m_41774_(1); m_41721_(0); }
    }

    public InteractionResult m_41661_(UseOnContext context) { return m_41720_().m_6225_(context); } // useOn
    public ItemStack m_41671_(Level level, LivingEntity entity) { return m_41720_().m_5922_(this, level, entity); } // finishUsingItem
    /**
     * A custom display name in the tag is ignored, while the real method shows it in place of the
     * translated name.
     */
    public Component m_41786_() { return Component.m_237115_(m_41720_().m_5524_()); } // getHoverName
    /**
     * Gives only the name, the item's own lines and the event's changes, with no enchantment,
     * attribute or advanced lines as in the real method.
     */
    public List<Component> m_41651_(Player player, TooltipFlag flag) { // getTooltipLines
        List<Component> lines = new ArrayList<>(List.of(m_41786_()));
        m_41720_().m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, flag));
        return lines;
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag); } // isSameItemSameTags

    @Override public String toString() { return m_41613_() + " " + m_41720_(); }
}
