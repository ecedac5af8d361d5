/*
 * Keeps a per-player bee reputation as an integer in the player's persisted NBT compound, the part
 * that is carried over on respawn. Only `change` alters it, and only on the server. Each change
 * awards an advancement, shows the new value, and calms or angers nearby unowned bees. Some gains
 * also grant an owned gathering bee. Event handlers copy the value onto the new player on clone,
 * and lower it by one on a random quarter of the bees a player kills.
 */
package revival.spiderqueen;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "spiderqueenrevival")
public final class BeeReputation {
    private static final String KEY = "SpiderQueenBeeReputation";

    public static int get(Player player) {
        // A player with no stored value reads as 0, since `CompoundTag.getInt` returns 0 for a
        // missing key.
        return player.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG).m_128451_(KEY);
    }

    public static void set(Player player, int value) {
        CompoundTag persisted = player.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG);
        persisted.m_128405_(KEY, value);
        // The compound is put back because a missing persisted compound comes back from the getter
        // as a new tag that is not yet attached to the player.
        player.getPersistentData().m_128365_(Player.PERSISTED_NBT_TAG, persisted);
    }

    public static void change(Player player, int delta) {
        // Client-side calls do nothing, so reputation, messages and rewards happen on the server
        // only.
        if (player.m_9236_().f_46443_) return;
        int value = get(player) + delta;
        set(player, value);
        // A value of exactly 0 counts as a friend, not an enemy.
        PortAdvancements.award(player, value < 0 ? "make_enemy" : "make_friend");
        player.m_5661_(Component.m_237110_("message.spiderqueenrevival.bee_reputation", value), true);
        // Only bee kinds without an owner, within 20 blocks of the player's bounding box, react.
        for (LegacyInsect bee : player.m_9236_().m_6443_(LegacyInsect.class, player.m_20191_().m_82400_(20), bee -> bee.kind().bee() && bee.owner() == null)) {
            // Any gain calms the bees, even while the total is still negative.
            if (delta > 0) {
                bee.m_6710_(null);
                bee.m_6703_(null);
                bee.m_21573_().m_26573_();
            } else if (value < 0 && bee.kind().damage > 0) {
                bee.m_6710_(player);
            }
        }
        // Rewards come only on gains that land on an even total above 3: going 3→4 rewards, 4→5
        // does not, and 4→6 does.
        if (delta > 0 && value > 3 && value % 2 == 0) reward(player);
    }

    private static void reward(Player player) {
        PortAdvancements.award(player, "get_friendly_bee");
        ServerLevel level = (ServerLevel)player.m_9236_();
        for (int attempt = 0; attempt < 20; attempt++) {
            LegacyInsect bee = ModContent.INSECTS.get(InsectKind.GATHERER_BEE).get().m_20615_(level);
            bee.setOwner(player.m_20148_());
            // `nextInt(7) - 3` gives an offset from -3 to +3 on x and z, one block above the
            // player's feet.
            bee.m_7678_(player.m_20185_() + level.f_46441_.m_188503_(7) - 3.0, player.m_20186_() + 1, player.m_20189_() + level.f_46441_.m_188503_(7) - 3.0, 0, 0);
            // The bee is added to the world only if the spot has no collisions and lies inside the
            // world border. A failed add counts as a used attempt.
            if (level.m_45786_(bee) && level.m_6857_().m_61935_(bee.m_20191_()) && level.m_7967_(bee)) {
                player.m_5661_(Component.m_237115_("message.spiderqueenrevival.bee_friend"), false);
                return;
            }
        }
        // No free spot near the player: hand out an owned bee egg instead.
        ItemStack egg = new ItemStack(ModContent.INSECT_EGGS.get(InsectKind.GATHERER_BEE).get());
        egg.m_41698_("EntityTag").m_128362_("BeeOwner", player.m_20148_());
        // If the inventory has no room, the egg is dropped at the player.
        if (!player.m_36356_(egg)) player.m_36176_(egg, false);
    }

    @SubscribeEvent
    public static void clone(PlayerEvent.Clone event) {
        set(event.getEntity(), get(event.getOriginal()));
    }

    @SubscribeEvent
    public static void death(LivingDeathEvent event) {
        // Counts only kills of bee kinds whose damage source entity is a player, gated by a check
        // on that player and by a 1-in-4 roll.
        if (event.getEntity() instanceof LegacyInsect bee && bee.kind().bee() && event.getSource().m_7639_() instanceof Player player && !player.m_6144_() && player.m_217043_().m_188503_(4) == 0) {
            change(player, -1);
        }
    }
}
