/*
 * Runs the queen's server-side powers from player ticks and events: an effect that keeps her sight
 * in the dark, silk gifts on a timer and after eating, and the related advancements. The state
 * lives in the player's Forge data. SIGHT marks the current effect as granted here, and SILK
 * counts ticks toward the next gift. applyingSight lets externalPotion tell this class's own
 * grants apart from effects added elsewhere. originChanged, called from OriginData.set, updates
 * both at once instead of waiting for the next tick.
 */
package revival.spiderqueen;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "spiderqueenrevival")
public final class QueenPowers {
    private static final String SIGHT = "SpiderQueenNaturalSight";
    private static final String SILK = "SpiderQueenSilkTicks";
    // Players whose night vision is currently being applied by updateSight
    private static final Set<UUID> applyingSight = new HashSet<>();

    /**
     * For non-queens this removes the effect only if this class granted it. For queens it grants
     * 400 ticks when there is no effect, or when its own effect has fallen to 220 or less. Checked
     * every 10 ticks, its own effect is renewed at about 220 and never drops far below that, while
     * an effect from elsewhere is left to run out.
     */
    public static void updateSight(Player player, boolean dark) {
        if (player.m_9236_().f_46443_)
            return;
        CompoundTag data = player.getPersistentData();
        MobEffectInstance effect = player.m_21124_(MobEffects.f_19611_);
        boolean owns = data.m_128471_(SIGHT);
        if (dark && OriginData.isQueen(player))
            PortAdvancements.award(player, "go_in_the_dark");
        if (!OriginData.isQueen(player)) {
            data.m_128473_(SIGHT);
            if (owns && effect != null)
                player.m_21195_(MobEffects.f_19611_);
            return;
        }
        // && binds tighter than ||, so the remaining-duration test applies only to an effect this
        // class owns.
        if (effect == null || owns && effect.m_19557_() <= 220) {
            applyingSight.add(player.m_20148_());
            // finally clears the marker even if adding throws; a stale entry would make
            // externalPotion ignore later outside grants.
            try {
                if (player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 400, 0, true, false, false)))
                    data.m_128379_(SIGHT, true);
            } finally {
                applyingSight.remove(player.m_20148_());
            }
        }
    }

    @SubscribeEvent
    public static void externalPotion(MobEffectEvent.Added event) {
        // Any sight effect added outside updateSight drops ownership, so that effect is neither
        // refreshed nor stripped when the origin is lost.
        if (event.getEntity() instanceof Player player && !player.m_9236_().f_46443_
                && event.getEffectInstance().m_19544_() == MobEffects.f_19611_
                && !applyingSight.contains(player.m_20148_()))
            player.getPersistentData().m_128473_(SIGHT);
    }

    public static void giveSilk(Player player) {
        if (player.m_9236_().f_46443_ || !OriginData.isQueen(player))
            return;
        // 1 + nextInt(3) yields a stack of 1 to 3.
        ItemStack stack = new ItemStack(Items.f_42401_, 1 + player.m_217043_().m_188503_(3));
        // Anything the inventory cannot take is dropped into the world instead.
        if (!player.m_36356_(stack))
            player.m_36176_(stack, false);
    }

    public static void tickSilk(Player player) {
        if (player.m_9236_().f_46443_)
            return;
        CompoundTag data = player.getPersistentData();
        // Deleting the counter means a player who becomes queen again starts counting from 0.
        if (!OriginData.isQueen(player)) {
            data.m_128473_(SILK);
            return;
        }
        int ticks = data.m_128451_(SILK) + 1;
        // At 20 ticks per second, 3600 counted ticks make one gift every three minutes of play as
        // queen.
        if (ticks >= 3600) {
            giveSilk(player);
            ticks = 0;
        }
        data.m_128405_(SILK, ticks);
    }

    public static void originChanged(Player player) {
        if (player.m_9236_().f_46443_)
            return;
        // A light level of 8 or below at the player's position counts as dark.
        updateSight(player, player.m_9236_().m_46803_(player.m_20183_()) <= 8);
        if (!OriginData.isQueen(player))
            player.getPersistentData().m_128473_(SILK);
    }

    @SubscribeEvent
    public static void tick(TickEvent.PlayerTickEvent event) {
        // Only the END phase on the server counts, and dead or spectating players are skipped, so
        // the silk timer pauses for them.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_ || !event.player.m_6084_()
                || event.player.m_5833_())
            return;
        tickSilk(event.player);
        if (event.player.f_19797_ % 10 == 0)
            updateSight(event.player, event.player.m_9236_().m_46803_(event.player.m_20183_()) <= 8);
    }

    @SubscribeEvent
    public static void food(LivingEntityUseItemEvent.Finish event) {
        // Fires for any food. giveSilk returns early for non-queens, and the advancement goes
        // only with the silk.
        if (event.getEntity() instanceof Player player && event.getItem().m_41614_()) {
            giveSilk(player);
            if (OriginData.isQueen(player)) PortAdvancements.award(player, "eat_to_get_string");
        }
    }
}
