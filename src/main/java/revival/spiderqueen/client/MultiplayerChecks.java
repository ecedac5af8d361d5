/*
 * Runs a scripted client-side check of the mod against a separate dedicated server, active only
 * when the system property spiderqueenrevival.multiplayerTests is true. Each end-of-tick call
 * advances a stage machine kept in static fields: stage picks the step, wait counts ticks before
 * the next step may run, ticks caps the whole run, and title keeps the title screen for
 * reconnects. Steps connect, read synchronized state, and issue chat commands or item use, then
 * set the next stage and delay. A failed check or the time limit throws IllegalStateException out
 * of the tick handler.
 */
package revival.spiderqueen.client;

import com.mojang.logging.LogUtils;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Screenshot;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

import revival.spiderqueen.ExtraContent;
import revival.spiderqueen.ModContent;
import revival.spiderqueen.OriginData;
import revival.spiderqueen.OriginNetwork;

@Mod.EventBusSubscriber(modid = "spiderqueenrevival", value = Dist.CLIENT)
public final class MultiplayerChecks {
    /**
     * Stages do not run in numeric order: 0 to 8, then 10, 15, 11, 12, 13, 14, 16, 17, 18, 19, and
     * finally 9, which falls to the empty default and ends the script.
     */
    private static int stage;
    private static int wait;
    private static int ticks;
    private static boolean hidden;
    /**
     * Captured in stage 0; used as the parent when connecting and as the screen returned to after
     * each disconnect.
     */
    private static Screen title;

    /**
     * Passing checks are logged so the log shows how far a run got; a false value throws and stops
     * the script at that step.
     */
    private static void check(boolean value, String text) {
        if (!value) {
            throw new IllegalStateException("MULTIPLAYER TEST FAILED: " + text);
        }
        LogUtils.getLogger().info("MULTIPLAYER TEST PASSED: {}", text);
    }

    private static void connect() {
        Minecraft mc = Minecraft.m_91087_();
        ConnectScreen.m_278792_(title, mc, ServerAddress.m_171864_("127.0.0.1:25579"),
                new ServerData("Isolated verification", "127.0.0.1:25579", false), false);
    }

    /**
     * The command goes through the server, so the item reaches the hand only some ticks later;
     * stages 3 and 5 poll for it.
     */
    private static void juice() {
        Minecraft.m_91087_().f_91074_.f_108617_.m_246623_(
                "item replace entity @s weapon.mainhand with spiderqueenrevival:spider_juice");
    }

    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent event) {
        // Without the property set to true the handler returns at once, so normal play never
        // reaches the stages.
        if (!Boolean.getBoolean("spiderqueenrevival.multiplayerTests") || event.phase != TickEvent.Phase.END) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        // The window is hidden only once per run, guarded by hidden.
        if (!hidden) {
            GLFW.glfwHideWindow(mc.m_91268_().m_85439_());
            mc.f_91066_.f_92126_ = false;
            hidden = true;
        }
        // 6000 ticks is about five minutes at 20 ticks per second. It is counted before the wait
        // check, so it also bounds time spent waiting and polling.
        if (++ticks > 6000) {
            throw new IllegalStateException("Multiplayer verification timed out at stage " + stage);
        }
        // While stage 1 waits for a world, the current screen and a screenshot are recorded every
        // 100 ticks to show where login stalled.
        if (stage == 1 && mc.f_91073_ == null && ticks % 100 == 0) {
            LogUtils.getLogger().info("MULTIPLAYER LOGIN SCREEN: {} / {}",
                    mc.f_91080_ == null ? "null" : mc.f_91080_.getClass().getName(),
                    mc.f_91080_ == null ? "null" : mc.f_91080_.m_142562_().getString());
            Screenshot.m_92295_(mc.f_91069_, "network-login-wait.png",
                    mc.m_91385_(), message -> {
            });
        }
        // With wait at 100, the next 100 ticks return here and the step runs on the 101st. While a
        // step returns early to poll, wait keeps falling below zero; that has no effect, since
        // only values above zero delay.
        if (wait-- > 0) {
            return;
        }

        switch (stage) {
            case 0 -> {
                // Waits until the title screen is showing with no overlay on top, so connecting
                // starts from a settled menu.
                if (!(mc.f_91080_ instanceof TitleScreen) || mc.m_91265_() != null) {
                    return;
                }
                title = mc.f_91080_;
                connect();
                // If connecting opened the origin screen at once, its first button is pressed;
                // stage 1 then expects the queen origin.
                if (mc.f_91080_ instanceof OriginScreen) {
                    ((Button) mc.f_91080_.m_6702_().stream().filter(w -> w instanceof Button).findFirst()
                            .orElseThrow()).m_5691_();
                }
                stage = 1;
                // 100 ticks gives the login time before stage 1 starts polling for the level and
                // player.
                wait = 100;
            }
            case 1 -> {
                if (mc.f_91073_ == null || mc.f_91074_ == null) {
                    return;
                }
                // No integrated server means the world comes from the external server at the fixed
                // address.
                check(mc.m_91092_() == null, "Connection is to a separate dedicated server");
                check(OriginClient.isQueen(mc.f_91074_) && OriginData.isQueen(mc.f_91074_),
                        "Initial queen choice synchronized from dedicated server");
                check(mc.f_91074_.m_21023_(MobEffects.f_19611_), "Queen sight synchronized near Bug Light");
                // Each listed type needs at least one instance within 16 blocks around the
                // player's bounding box.
                for (EntityType<? extends Entity> type : List.of(
                        ModContent.FRIENDLY_SPIDER.get(), ModContent.SPIDER_EGG.get(), ModContent.ENEMY_QUEEN.get(),
                        ModContent.FARMER.get(), ModContent.JACK_ENTITY.get())) {
                    check(mc.f_91073_.m_6443_(Entity.class, mc.f_91074_.m_20191_().m_82400_(16.0),
                            entity -> entity.m_6095_() == type).size() > 0,
                            "Entity spawn synchronized: " + type);
                }
                // Sends a second initial choice of human; stage 2 checks that the server kept the
                // saved queen.
                OriginNetwork.CHANNEL.sendToServer(new OriginNetwork.Select(false));
                stage = 2;
                wait = 30;
            }
            case 2 -> {
                check(OriginClient.isQueen(mc.f_91074_), "Second initial-origin request cannot overwrite saved queen");
                juice();
                stage = 3;
                wait = 20;
            }
            case 3 -> {
                if (!mc.f_91074_.m_21205_().m_150930_(ModContent.SPIDER_JUICE.get())) {
                    return;
                }
                // A key mapping is held down during the use and released by the next stage after
                // the 50-tick wait.
                mc.f_91066_.f_92095_.m_7249_(true);
                mc.f_91072_.m_233721_(mc.f_91074_, InteractionHand.MAIN_HAND);
                stage = 4;
                wait = 50;
            }
            case 4 -> {
                mc.f_91066_.f_92095_.m_7249_(false);
                check(!OriginClient.isQueen(mc.f_91074_) && !OriginData.isQueen(mc.f_91074_),
                        "Spider Juice changes queen to human across network");
                // Expects the drunk juice to be replaced by the Items.f_42590_ item in the main
                // hand.
                check(mc.f_91074_.m_21205_().m_150930_(Items.f_42590_),
                        "Survival bottle return synchronized");
                check(!mc.f_91074_.m_21023_(MobEffects.f_19611_),
                        "Human transformation removes natural vision on client");
                // A second drink reverses the first, so stages 5 and 6 repeat 3 and 4 and expect
                // queen again.
                juice();
                stage = 5;
                wait = 20;
            }
            case 5 -> {
                if (!mc.f_91074_.m_21205_().m_150930_(ModContent.SPIDER_JUICE.get())) {
                    return;
                }
                mc.f_91066_.f_92095_.m_7249_(true);
                mc.f_91072_.m_233721_(mc.f_91074_, InteractionHand.MAIN_HAND);
                stage = 6;
                wait = 50;
            }
            case 6 -> {
                mc.f_91066_.f_92095_.m_7249_(false);
                check(OriginClient.isQueen(mc.f_91074_) && mc.f_91074_.m_21023_(MobEffects.f_19611_),
                        "Spider Juice restores queen and sight across network");
                // Disconnects, clears the world and shows the stored title screen, so stage 7
                // reconnects from the same state as stage 0.
                mc.f_91073_.m_7462_();
                mc.m_91399_();
                mc.m_91152_(title);
                stage = 7;
                wait = 30;
            }
            case 7 -> {
                connect();
                // Checked right after connect() returns, so it catches only an origin screen
                // opened at once, as in stage 0.
                check(!(mc.f_91080_ instanceof OriginScreen), "Reconnect reuses saved choice without asking again");
                stage = 8;
                wait = 100;
            }
            case 8 -> {
                if (mc.f_91073_ == null || mc.f_91074_ == null) {
                    return;
                }
                check(OriginClient.isQueen(mc.f_91074_) && mc.f_91074_.m_21023_(MobEffects.f_19611_),
                        "Queen choice survives dedicated-server disconnect and reconnect");
                mc.f_91074_.f_108617_.m_246623_(
                        "item replace entity @s weapon.mainhand with spiderqueenrevival:webslinger");
                stage = 10;
                wait = 20;
            }
            case 10 -> {
                if (!mc.f_91074_.m_21205_().m_150930_(ExtraContent.WEBSLINGER.get())) {
                    return;
                }
                // Clears nearby non-player entities and places the player high up at yaw 0 before
                // stage 15 fires the webslinger.
                mc.f_91074_.f_108617_.m_246623_("kill @e[type=!minecraft:player,distance=..16]");
                mc.f_91074_.f_108617_.m_246623_("tp @s 0.5 200 0.5 0 0");
                stage = 15;
                wait = 20;
            }
            case 11 -> {
                check(GrappleVisuals.hasAnchor(mc.f_91074_.m_20148_()),
                        "Webslinger anchor and visible rope synchronize from dedicated server");
                mc.f_91074_.f_108617_.m_246623_(
                        "execute store result score @s rope_start run data get entity @s ForgeData.SpiderGrapple.Length 100");
                // This key mapping is held for 20 ticks and released in stage 12, which expects a
                // shorter rope.
                mc.f_91066_.f_92089_.m_7249_(true);
                stage = 12;
                wait = 20;
            }
            case 12 -> {
                mc.f_91066_.f_92089_.m_7249_(false);
                mc.f_91074_.f_108617_.m_246623_(
                        "execute store result score @s rope_after run data get entity @s ForgeData.SpiderGrapple.Length 100");
                mc.f_91074_.f_108617_.m_246623_(
                        "execute if score @s rope_after < @s rope_start run say GRAPPLE_REEL_CHECK_PASSED");
                // A second key mapping is held for 20 ticks; stage 13 expects it to lengthen the
                // rope.
                mc.f_91066_.f_92090_.m_7249_(true);
                stage = 13;
                wait = 20;
            }
            case 13 -> {
                mc.f_91066_.f_92090_.m_7249_(false);
                mc.f_91074_.f_108617_.m_246623_(
                        "execute store result score @s rope_lower run data get entity @s ForgeData.SpiderGrapple.Length 100");
                mc.f_91074_.f_108617_.m_246623_(
                        "execute if score @s rope_lower > @s rope_after run say GRAPPLE_LOWER_CHECK_PASSED");
                Screenshot.m_92295_(mc.f_91069_, "network-webslinger.png",
                        mc.m_91385_(), message -> {
                });
                // Using the webslinger again releases the rope, which stage 14 checks.
                mc.f_91072_.m_233721_(mc.f_91074_, InteractionHand.MAIN_HAND);
                stage = 14;
                wait = 20;
            }
            case 14 -> {
                check(!GrappleVisuals.hasAnchor(mc.f_91074_.m_20148_()),
                        "Releasing grapple removes rope on client");
                // Yaw 90 faces negative X, so the zombie summoned at x -3.5 hangs four blocks
                // straight ahead of the player at x 0.5, held in place by NoAI and NoGravity.
                mc.f_91074_.f_108617_.m_246623_("tp @s 0.5 200 0.5 90 0");
                mc.f_91074_.f_108617_.m_246623_(
                        "summon minecraft:zombie -3.5 200 0.5 {NoAI:1b,NoGravity:1b,Tags:[\"RopeTarget\"]}");
                stage = 16;
                wait = 30;
            }
            case 15 -> {
                mc.f_91072_.m_233721_(mc.f_91074_, InteractionHand.MAIN_HAND);
                stage = 11;
                wait = 20;
            }
            case 16 -> {
                mc.f_91072_.m_233721_(mc.f_91074_, InteractionHand.MAIN_HAND);
                stage = 17;
                wait = 20;
            }
            case 17 -> {
                // A value of zero or more is taken as the attached entity's id.
                check(GrappleVisuals.hasAnchor(mc.f_91074_.m_20148_())
                                && GrappleVisuals.anchorTarget(mc.f_91074_.m_20148_()) >= 0,
                        "Grapple entity target synchronizes from dedicated server");
                // Moves the tagged zombie one block further away, to x -5.5, on the server.
                mc.f_91074_.f_108617_.m_246623_("tp @e[tag=RopeTarget,limit=1] -5.5 200 0.5");
                stage = 18;
                wait = 20;
            }
            case 18 -> {
                Entity target = mc.f_91073_.m_6815_(GrappleVisuals.anchorTarget(mc.f_91074_.m_20148_()));
                // An x below -5.0 holds only once the move to -5.5 has reached the client; the old
                // x of -3.5 fails.
                check(target != null && target.m_20185_() < -5.0,
                        "Moving creature keeps synchronized rope endpoint");
                Screenshot.m_92295_(mc.f_91069_, "network-entity-grapple.png",
                        mc.m_91385_(), message -> {
                });
                mc.f_91072_.m_233721_(mc.f_91074_, InteractionHand.MAIN_HAND);
                stage = 19;
                wait = 20;
            }
            case 19 -> {
                check(!GrappleVisuals.hasAnchor(mc.f_91074_.m_20148_()),
                        "Entity grapple releases across network");
                LogUtils.getLogger().info("ALL MULTIPLAYER CHECKS PASSED");
                // Stage 9 hits the empty default branch, so later ticks run no further steps.
                stage = 9;
                mc.f_91073_.m_7462_();
                mc.m_91399_();
                mc.m_91152_(title);
                mc.m_91395_();
            }
            default -> {
            }
        }
    }
}
