/*
 * Game tests that check the pet evolution system on FriendlySpider instances created from
 * ModContent.FRIENDLY_SPIDER. They cover the evolution kill counter, level bounds, save and load
 * round trips including old saves and malformed data, per-level stats and hitbox size, and kill
 * credit from real attacks. They also cover Nova healing and the Ender launch. Each test does all
 * its work in one synchronous call, checks conditions with assertTrue (which fails the test on the
 * first false check) and ends with succeed. Tests that add entities to the level discard them
 * before finishing.
 */
package revival.spiderqueen;

import java.util.UUID;

import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Cow;
import net.minecraftforge.gametest.GameTestHolder;
import net.minecraftforge.gametest.PrefixGameTestTemplate;

// Game tests for the pet-evolution system.

@GameTestHolder("spiderqueenrevival")
@PrefixGameTestTemplate(false)
public final class EvolutionGameTests {
    /**
     * Runs in the "empty" template with a 100-tick timeout, although every check finishes within
     * the first call.
     */
    @GameTest(m_177046_ = "empty", m_177042_ = 100)
    public static void allNineKindsEvolveTwiceAndStopAtThree(GameTestHelper helper) {
        for (SpiderKind kind: SpiderKind.values()) {
            FriendlySpider spider = ModContent.FRIENDLY_SPIDER.get().m_20615_(helper.m_177100_());
            spider.setKind(kind);
            helper.m_246336_(spider.evolutionLevel() == 1, "New pet starts at level 1: " + kind);
            // The first threshold must be between 5 and 15 inclusive.
            int first = spider.killsUntilEvolution();
            helper.m_246336_(first >= 5 && first <= 15, "Original random threshold");
            // Registers one kill fewer than the threshold; with a threshold of 8, seven kills
            // leave a counter of 1 and the spider still at level 1.
            for (int i = 1; i < first; i++) spider.registerEvolutionKill();
            helper.m_246336_(spider.evolutionLevel() == 1 && spider.killsUntilEvolution() == 1, "No early evolution: " + kind);
            spider.registerEvolutionKill();
            helper.m_246336_(spider.evolutionLevel() == 2, "Level 2: " + kind);
            // The level 2 threshold is read again after evolving, so the test follows whatever new
            // threshold the evolution sets.
            int second = spider.killsUntilEvolution();
            for (int i = 0; i < second; i++) spider.registerEvolutionKill();
            helper.m_246336_(spider.evolutionLevel() == 3, "Level 3: " + kind);
            // Fifty extra kills at level 3 must leave the level at 3 with the counter pinned at 0.
            for (int i = 0; i < 50; i++) spider.registerEvolutionKill();
            helper.m_246336_(spider.evolutionLevel() == 3 && spider.killsUntilEvolution() == 0, "Level cap: " + kind);
        }
        helper.m_177412_();
    }

    @GameTest(m_177046_ = "empty", m_177042_ = 100)
    public static void savingPreservesPartialProgressHealthOwnerAndOrder(GameTestHelper helper) {
        FriendlySpider spider = ModContent.FRIENDLY_SPIDER.get().m_20615_(helper.m_177100_());
        spider.setKind(SpiderKind.TANK);
        spider.setEvolutionLevel(2);
        spider.setOwner(UUID.randomUUID());
        spider.setOrder(SpiderOrder.WARM_EGG);
        // One kill after setting level 2 creates partial progress that the reload has to keep.
        spider.registerEvolutionKill();
        // A health of 7 is below the level 2 Tank maximum of 38, so a load that healed the pet
        // would show up here.
        spider.m_21153_(7.0F);

        CompoundTag saved = new CompoundTag();
        // Saves without the type id and loads into a fresh entity, which is a full serialization
        // round trip.
        spider.m_20240_(saved);
        FriendlySpider loaded = ModContent.FRIENDLY_SPIDER.get().m_20615_(helper.m_177100_());
        loaded.m_20258_(saved);
        helper.m_246336_(loaded.evolutionLevel() == 2 && loaded.killsUntilEvolution() == spider.killsUntilEvolution(), "Progress survives load");
        // 38 is 26 + 2 × 6, the Tank formula used in the stats test at level 2.
        helper.m_246336_(loaded.m_21223_() == 7.0F && loaded.m_21233_() == 38.0F, "Loading never heals pet");
        helper.m_246336_(loaded.owner().equals(spider.owner()) && loaded.warming(), "Owner and order survive evolution/load");

        // Removing both evolution keys imitates a save that has no evolution data; loading it must
        // give level 1 and a new threshold of at least 5.
        saved.m_128473_("EvolutionLevel"); saved.m_128473_("KillsUntilEvolution");
        loaded.m_20258_(saved);
        helper.m_246336_(loaded.evolutionLevel() == 1 && loaded.killsUntilEvolution() >= 5, "Existing worlds migrate to level 1");
        // Level 99 must be clamped to 3; the negative counter is loaded but not checked.
        saved.m_128405_("EvolutionLevel", 99); saved.m_128405_("KillsUntilEvolution", -9);
        loaded.m_20258_(saved);
        helper.m_246336_(loaded.evolutionLevel() == 3, "Malformed level clamps safely");
        helper.m_177412_();
    }

    @GameTest(m_177046_ = "empty", m_177042_ = 100)
    public static void originalStatsAndTankGrowthApplyAtEveryLevel(GameTestHelper helper) {
        for (SpiderKind kind: SpiderKind.values()) for (int n = 1; n <= 3; n++) {
            FriendlySpider spider = ModContent.FRIENDLY_SPIDER.get().m_20615_(helper.m_177100_());
            spider.setKind(kind); spider.setEvolutionLevel(n);
            // Expected max health: Tank is 26 + 6n (32, 38, 44), Wimpy is 3, Nova is 10, and every
            // other kind is 16 + 4n (20, 24, 28).
            float hp = kind == SpiderKind.WIMPY ? 3 : kind == SpiderKind.NOVA ? 10 : kind == SpiderKind.TANK ? 26 + n * 6 : 16 + n * 4;
            // n / 2 is integer division, so the scaling kinds expect 2.5 damage at level 1 and 3.5
            // at both level 2 and level 3.
            double dmg = kind == SpiderKind.WIMPY ? .5 : kind == SpiderKind.NOVA ? 1 : 2.5 + n / 2;
            helper.m_246336_(spider.m_21233_() == hp && spider.m_21133_(Attributes.f_22281_) == dmg, "Original stats: " + kind + " level " + n);
            // The Tank width must be 1.8, 2.1 or 2.5 for levels 1 to 3, within 0.001.
            if (kind == SpiderKind.TANK) helper.m_246336_(Math.abs(spider.m_20205_() - (n == 1 ? 1.8 : n == 2 ? 2.1 : 2.5)) < .001, "Tank hitbox grows");
            spider.m_146870_();
        }
        helper.m_177412_();
    }

    @GameTest(m_177046_ = "empty", m_177042_ = 100)
    public static void realLethalAttackCreditsKillerAndTankPoisonScales(GameTestHelper helper) {
        FriendlySpider spider = ModContent.FRIENDLY_SPIDER.get().m_20615_(helper.m_177100_());
        spider.setKind(SpiderKind.TANK); spider.setEvolutionLevel(3); helper.m_177100_().m_7967_(spider);
        // A direct melee hit from a level 3 Tank must leave poison lasting 300 ticks.
        Cow cow = EntityType.f_20557_.m_20615_(helper.m_177100_()); helper.m_177100_().m_7967_(cow); spider.m_7327_(cow);
        helper.m_246336_(cow.m_21124_(MobEffects.f_19614_).m_19557_() == 300, "Tank level 3 poison lasts 15 seconds");

        spider.setKind(SpiderKind.NORMAL); spider.setEvolutionLevel(1);
        // The cow is set to 1 health and its hurt cooldown is cleared so the second hit is not
        // ignored. The hit kills it, and the kill counter must drop by exactly one.
        int before = spider.killsUntilEvolution(); cow.m_21153_(1); cow.f_19802_ = 0; spider.m_7327_(cow);
        helper.m_246336_(!cow.m_6084_() && spider.killsUntilEvolution() == before - 1, "One real killing blow credits exactly one kill");
        spider.m_146870_(); cow.m_146870_(); helper.m_177412_();
    }

    @GameTest(m_177046_ = "empty", m_177042_ = 160)
    public static void novaHealsOnlyOwnedAlliesWithoutReducingHealth(GameTestHelper helper) {
        FriendlySpider nova = ModContent.FRIENDLY_SPIDER.get().m_20615_(helper.m_177100_());
        // With AI off and no gravity at height 200, the three spiders stay in place in the air, so
        // only the pets' own tick logic can change their health.
        nova.setKind(SpiderKind.NOVA); nova.setEvolutionLevel(3); nova.m_21557_(true); nova.m_20242_(true); nova.m_6027_(0, 200, 0); nova.setOwner(UUID.randomUUID()); helper.m_177100_().m_7967_(nova);
        FriendlySpider ally = ModContent.FRIENDLY_SPIDER.get().m_20615_(helper.m_177100_());
        ally.setKind(SpiderKind.NORMAL); ally.setOwner(nova.owner()); ally.m_21557_(true); ally.m_20242_(true); ally.m_6027_(1, 200, 0); ally.m_21153_(1); helper.m_177100_().m_7967_(ally);
        FriendlySpider stranger = ModContent.FRIENDLY_SPIDER.get().m_20615_(helper.m_177100_());
        stranger.setKind(SpiderKind.NORMAL); stranger.setOwner(UUID.randomUUID()); stranger.m_21557_(true); stranger.m_20242_(true); stranger.m_6027_(2, 200, 0); stranger.m_21153_(1); helper.m_177100_().m_7967_(stranger);
        // Seeding the Nova's random source makes the outcome of the 6000 ticks below repeatable.
        nova.m_217043_().m_188584_(456);
        // tick is called directly 6000 times inside the test, without waiting for world ticks.
        for (int i = 0; i < 6000; i++) nova.m_8119_();
        helper.m_246336_(ally.m_21223_() == ally.m_21233_(), "Nova level 3 restores ally health instead of setting it to 15");
        helper.m_246336_(stranger.m_21223_() == 1.0F, "Nova never heals another owner's pet");
        nova.m_146870_(); ally.m_146870_(); stranger.m_146870_(); helper.m_177412_();
    }

    @GameTest(m_177046_ = "empty", m_177042_ = 160)
    public static void enderLevelThreeLaunchesVisibleEnemyUnderOpenSky(GameTestHelper helper) {
        FriendlySpider spider = ModContent.FRIENDLY_SPIDER.get().m_20615_(helper.m_177100_());
        // The spider and the cow are placed two blocks apart at height 240 with gravity off, which
        // keeps them under open sky.
        spider.setKind(SpiderKind.ENDER); spider.setEvolutionLevel(3); spider.m_21557_(true); spider.m_20242_(true); spider.m_6027_(0, 240, 0); helper.m_177100_().m_7967_(spider);
        Cow cow = EntityType.f_20557_.m_20615_(helper.m_177100_()); cow.m_21557_(true); cow.m_20242_(true); cow.m_6027_(2, 240, 0); helper.m_177100_().m_7967_(cow); spider.m_6710_(cow);
        for (int i = 0; i < 100; i++) spider.m_8119_();
        // After 100 forced ticks, the cow's upward velocity must be exactly 1.9.
        helper.m_246336_(Math.abs(cow.m_20184_().f_82480_ - 1.9) < .001, "Ender launch grows to 1.9 at level 3");
        spider.m_146870_(); cow.m_146870_(); helper.m_177412_();
    }
}
