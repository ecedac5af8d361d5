/*
 * Tracks each player's standing with mob factions as integers in the player's persisted data
 * compound, and turns game events into changes to that standing. faction() maps an entity to a
 * faction string, with an empty string meaning it has none. change() adjusts a score, reports it,
 * calms nearby members of that faction and may hand out a companion egg. Kills, hits and
 * retargeting events feed into those two, and the clone handler copies the compound to the
 * respawned player so the scores carry over.
 */
package revival.spiderqueen;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "spiderqueenrevival")
public final class FactionReputation {
    /**
     * Checks run in order and the first match wins. Every caller treats the empty result as
     * "ignore this entity", so unlisted mobs never get a reputation key.
     */
    public static String faction(Entity e) {
        if (e instanceof LegacyCreature creature) {
            return creature.kind.equals("mandragora") ? "mandragora" : "";
        }
        if (e instanceof CompanionMob companion) return companion.kind;
        if (e instanceof Farmer) return "human";
        if (e instanceof Zombie) return "zombie";
        if (e instanceof AbstractSkeleton) return "skeleton";
        if (e instanceof Creeper) return "creeper";
        if (e instanceof Spider) return "spider";
        // Only black and red ants join the "ant" faction; any other insect falls through to no
        // faction.
        if (e instanceof LegacyInsect insect && (insect.kind() == InsectKind.BLACK_ANT || insect.kind() == InsectKind.RED_ANT)) return "ant";
        return "";
    }

    /**
     * Creates the persisted compound on first use so that later writes land inside it rather than
     * in a compound that is not stored.
     */
    private static CompoundTag data(Player p) {
        CompoundTag root = p.getPersistentData();
        if (!root.m_128441_(Player.PERSISTED_NBT_TAG)) root.m_128365_(Player.PERSISTED_NBT_TAG, new CompoundTag());
        return root.m_128469_(Player.PERSISTED_NBT_TAG);
    }

    /**
     * A missing key reads as 0, so a player who has never dealt with a faction counts as neutral,
     * and target() treats neutral as friendly.
     */
    public static int get(Player p, String faction) {
        return data(p).m_128451_("Reputation_" + faction);
    }

    public static void change(Player p, String faction, int amount) {
        // Runs only on the server side. An empty faction is skipped so no bare "Reputation_" key
        // is written.
        if (p.m_9236_().f_46443_ || faction.isEmpty()) return;
        int value = get(p, faction) + amount;
        data(p).m_128405_("Reputation_" + faction, value);
        // The advancement follows the sign of the new total, not of the change: from -3, an
        // increase of 1 gives -2 and still awards make_enemy.
        PortAdvancements.award(p, value < 0 ? "make_enemy" : "make_friend");
        // The true flag sends the faction name and the new total to the action bar rather than to
        // chat.
        p.m_5661_(Component.m_237110_("message.spiderqueenrevival.reputation",
            Component.m_237115_("faction.spiderqueenrevival." + faction), value), true);
        if (value >= 0) {
            // Nearby members of a non-hostile faction forget their grudge
            for (Mob mob : p.m_9236_().m_6443_(Mob.class, p.m_20191_().m_82400_(20.0), e -> faction(e).equals(faction))) {
                mob.m_6710_(null);
                mob.m_6703_(null);
            }
        }
        // Eggs come only from increases that land on an even total of 4 or more, and only for
        // factions with a registered companion. For example 3→4 and 5→6 each give an egg, 4→5
        // gives none, and a drop from 5 to 4 gives none.
        if (amount > 0 && value >= 4 && value % 2 == 0 && CreatureContent.COMPANIONS.containsKey(faction)) {
            PortAdvancements.award(p, "get_friendly_" + faction);
            ItemStack item = new ItemStack(CreatureContent.EGGS.get("friendly_" + faction).get());
            CompoundTag tag = new CompoundTag();
            // The player's UUID goes into EntityTag so the companion spawned from this egg is
            // owned by the player.
            tag.m_128362_("Owner", p.m_20148_());
            item.m_41784_().m_128365_("EntityTag", tag);
            // If the inventory has no room, the egg is dropped at the player instead.
            if (!p.m_36356_(item)) p.m_36176_(item, false);
        }
    }

    @SubscribeEvent
    public static void clone(PlayerEvent.Clone event) {
        // Puts a copy of the old compound on the new player entity, carrying both the reputation
        // scores and the HumanTrustKills counter.
        if (event.getOriginal().getPersistentData().m_128441_(Player.PERSISTED_NBT_TAG)) {
            event.getEntity().getPersistentData().m_128365_(Player.PERSISTED_NBT_TAG, event.getOriginal().getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG).m_6426_());
        }
    }

    @SubscribeEvent
    public static void hit(AttackEntityEvent event) {
        String f = faction(event.getTarget());
        // Hits are counted on the target's own data, keyed by the attacker's UUID, so each player
        // has a separate tally per mob. Companions are never counted.
        if (f.isEmpty() || event.getTarget() instanceof CompanionMob) return;
        var data = event.getTarget().getPersistentData();
        String key = "RepHits_" + event.getEntity().m_20148_();
        data.m_128405_(key, data.m_128451_(key) + 1);
    }

    @SubscribeEvent
    public static void target(LivingChangeTargetEvent event) {
        if (!(event.getNewTarget() instanceof Player player)) return;
        String f = faction(event.getEntity());
        if (f.isEmpty()) return;
        // Friendly factions stay passive until the player has struck this mob three times
        if ((OriginData.isQueen(player) || f.equals("human")) && get(player, f) >= 0 &&
                event.getEntity().getPersistentData().m_128451_("RepHits_" + player.m_20148_()) < 3) {
            // This covers queens for every faction, and any player for the human faction, while
            // the score is non-negative. A negative score or a third hit lets the mob keep the
            // player as its target.
            event.setNewTarget(null);
        }
    }

    @SubscribeEvent
    public static void kill(LivingDeathEvent event) {
        // Only deaths credited to a player affect reputation.
        if (!(event.getSource().m_7639_() instanceof Player p)) return;
        String f = faction(event.getEntity());
        // Killing while sneaking never costs reputation. Otherwise there is a 1-in-4 chance of
        // losing one point with the victim's faction.
        if (!f.isEmpty() && !p.m_6144_() && p.m_217043_().m_188503_(4) == 0) change(p, f, -1);
        // Every fifth zombie, skeleton or creeper kill raises human reputation by one and resets
        // the counter. A stored 4 becomes 5, triggers the raise, and is stored as 0.
        if (event.getEntity() instanceof Zombie || event.getEntity() instanceof AbstractSkeleton || event.getEntity() instanceof Creeper) {
            int n = data(p).m_128451_("HumanTrustKills") + 1;
            if (n >= 5) {
                change(p, "human", 1);
                n = 0;
            }
            data(p).m_128405_("HumanTrustKills", n);
        }
    }

    @SubscribeEvent
    public static void drops(LivingDropsEvent event) {
        // The drop is chosen by faction rather than by class, so companions that share those
        // faction names are excluded in the check below.
        Item item = switch (faction(event.getEntity())) {
            case "zombie" -> ExtraContent.BRAIN.get();
            case "skeleton" -> ExtraContent.SKULL.get();
            case "creeper" -> ExtraContent.HEART.get();
            default -> null;
        };
        // A bonus drop needs a player-caused death and passes a 1-in-4 roll.
        if (item != null && !(event.getEntity() instanceof CompanionMob) && event.getSource().m_7639_() instanceof Player && event.getEntity().m_217043_().m_188503_(4) == 0) {
            LivingEntity e = event.getEntity();
            event.getDrops().add(new ItemEntity(e.m_9236_(), e.m_20185_(), e.m_20186_(), e.m_20189_(), new ItemStack(item)));
        }
    }

    @SubscribeEvent
    public static void ghastOffering(PlayerInteractEvent.EntityInteract event) {
        Player p = event.getEntity();
        // Trading the rare fruit to a ghast uses up one fruit unless the player can build
        // instantly, and gives a ghast egg item.
        if (event.getTarget() instanceof Ghast && p.m_21120_(event.getHand()).m_150930_(ModContent.RARE_FRUIT.get())) {
            if (!p.m_9236_().f_46443_) {
                if (!p.m_150110_().f_35937_) p.m_21120_(event.getHand()).m_41774_(1);
                ItemStack egg = new ItemStack(CreatureContent.GHAST_EGG_ITEM.get());
                if (!p.m_36356_(egg)) p.m_36176_(egg, false);
            }
            // Reports success on the client and consume on the server. Cancelling the event stops
            // the ghast's default interaction.
            event.setCancellationResult(InteractionResult.m_19078_(p.m_9236_().f_46443_));
            event.setCanceled(true);
        }
    }
}
