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
     * Every kind must start at level 1, evolve exactly on the last required kill, and stop at
     * level 3 with no kills left.
     */
    @GameTest(template = "empty", timeoutTicks = 100)
    public static void allNineKindsEvolveTwiceAndStopAtThree(GameTestHelper helper) {
        for (SpiderKind kind: SpiderKind.values()) {
            FriendlySpider spider = ((net.minecraft.world.entity.EntityType<FriendlySpider>) ModContent.FRIENDLY_SPIDER.get()).create(helper.getLevel());
            spider.setKind(kind);
            helper.assertTrue(spider.evolutionLevel() == 1, "New pet starts at level 1: " + kind);
            int first = spider.killsUntilEvolution();
            helper.assertTrue(first >= 5 && first <= 15, "Original random threshold");
            // Kills one short of the threshold: with a threshold of 8 this makes 7 kills and
            // leaves 1.
            for (int i = 1; i < first; i++) spider.registerEvolutionKill();
            helper.assertTrue(spider.evolutionLevel() == 1 && spider.killsUntilEvolution() == 1, "No early evolution: " + kind);
            spider.registerEvolutionKill();
            helper.assertTrue(spider.evolutionLevel() == 2, "Level 2: " + kind);
            int second = spider.killsUntilEvolution();
            for (int i = 0; i < second; i++) spider.registerEvolutionKill();
            helper.assertTrue(spider.evolutionLevel() == 3, "Level 3: " + kind);
            // Fifty extra kills is far more than any threshold, so any growth past level 3 would
            // show here.
            for (int i = 0; i < 50; i++) spider.registerEvolutionKill();
            helper.assertTrue(spider.evolutionLevel() == 3 && spider.killsUntilEvolution() == 0, "Level cap: " + kind);
        }
        helper.succeed();
    }

    @GameTest(template = "empty", timeoutTicks = 100)
    public static void savingPreservesPartialProgressHealthOwnerAndOrder(GameTestHelper helper) {
        FriendlySpider spider = ((net.minecraft.world.entity.EntityType<FriendlySpider>) ModContent.FRIENDLY_SPIDER.get()).create(helper.getLevel());
        spider.setKind(SpiderKind.TANK);
        spider.setEvolutionLevel(2);
        spider.setOwner(UUID.randomUUID());
        spider.setOrder(SpiderOrder.WARM_EGG);
        spider.registerEvolutionKill();
        spider.setHealth(7.0F);

        CompoundTag saved = new CompoundTag();
        spider.saveWithoutId(saved);
        FriendlySpider loaded = ((net.minecraft.world.entity.EntityType<FriendlySpider>) ModContent.FRIENDLY_SPIDER.get()).create(helper.getLevel());
        loaded.load(saved);
        helper.assertTrue(loaded.evolutionLevel() == 2 && loaded.killsUntilEvolution() == spider.killsUntilEvolution(), "Progress survives load");
        // Tank max health at level 2 is 26 + 2 * 6 = 38. Loading must keep the saved 7 instead of
        // refilling to max.
        helper.assertTrue(loaded.getHealth() == 7.0F && loaded.getMaxHealth() == 38.0F, "Loading never heals pet");
        helper.assertTrue(loaded.owner().equals(spider.owner()) && loaded.warming(), "Owner and order survive evolution/load");

        // Without these keys the tag looks like a pet saved before evolution existed, and it
        // should load as level 1 with a fresh threshold.
        saved.remove("EvolutionLevel"); saved.remove("KillsUntilEvolution");
        loaded.load(saved);
        helper.assertTrue(loaded.evolutionLevel() == 1 && loaded.killsUntilEvolution() >= 5, "Existing worlds migrate to level 1");
        // Out-of-range values: a level of 99 has to clamp to 3.
        saved.putInt("EvolutionLevel", 99); saved.putInt("KillsUntilEvolution", -9);
        loaded.load(saved);
        helper.assertTrue(loaded.evolutionLevel() == 3, "Malformed level clamps safely");
        helper.succeed();
    }

    @GameTest(template = "empty", timeoutTicks = 100)
    public static void originalStatsAndTankGrowthApplyAtEveryLevel(GameTestHelper helper) {
        for (SpiderKind kind: SpiderKind.values()) for (int n = 1; n <= 3; n++) {
            FriendlySpider spider = ((net.minecraft.world.entity.EntityType<FriendlySpider>) ModContent.FRIENDLY_SPIDER.get()).create(helper.getLevel());
            spider.setKind(kind); spider.setEvolutionLevel(n);
            // Tank health at levels 1..3 is 32, 38 and 44; the other non-fixed kinds get 20, 24
            // and 28.
            float hp = kind == SpiderKind.WIMPY ? 3 : kind == SpiderKind.NOVA ? 10 : kind == SpiderKind.TANK ? 26 + n * 6 : 16 + n * 4;
            // n / 2 is integer division, so damage is 2.5, 3.5, 3.5 for levels 1, 2, 3.
            double dmg = kind == SpiderKind.WIMPY ? .5 : kind == SpiderKind.NOVA ? 1 : 2.5 + n / 2;
            helper.assertTrue(spider.getMaxHealth() == hp && spider.getAttributeValue(Attributes.ATTACK_DAMAGE) == dmg, "Original stats: " + kind + " level " + n);
            if (kind == SpiderKind.TANK) helper.assertTrue(Math.abs(spider.getBbWidth() - (n == 1 ? 1.8 : n == 2 ? 2.1 : 2.5)) < .001, "Tank hitbox grows");
            spider.discard();
        }
        helper.succeed();
    }

    @GameTest(template = "empty", timeoutTicks = 100)
    public static void realLethalAttackCreditsKillerAndTankPoisonScales(GameTestHelper helper) {
        FriendlySpider spider = ((net.minecraft.world.entity.EntityType<FriendlySpider>) ModContent.FRIENDLY_SPIDER.get()).create(helper.getLevel());
        spider.setKind(SpiderKind.TANK); spider.setEvolutionLevel(3); helper.getLevel().addFreshEntity(spider);
        Cow cow = EntityType.COW.create(helper.getLevel()); helper.getLevel().addFreshEntity(cow); spider.doHurtTarget(cow);
        // 300 ticks is 15 seconds at 20 ticks per second.
        helper.assertTrue(cow.getEffect(MobEffects.POISON).getDuration() == 300, "Tank level 3 poison lasts 15 seconds");

        spider.setKind(SpiderKind.NORMAL); spider.setEvolutionLevel(1);
        // Health 1 makes one hit lethal. Clearing invulnerableTime stops the hurt cooldown left by
        // the first hit from cancelling this one.
        int before = spider.killsUntilEvolution(); cow.setHealth(1); cow.invulnerableTime = 0; spider.doHurtTarget(cow);
        helper.assertTrue(!cow.isAlive() && spider.killsUntilEvolution() == before - 1, "One real killing blow credits exactly one kill");
        spider.discard(); cow.discard(); helper.succeed();
    }

    @GameTest(template = "empty", timeoutTicks = 160)
    public static void novaHealsOnlyOwnedAlliesWithoutReducingHealth(GameTestHelper helper) {
        FriendlySpider nova = ((net.minecraft.world.entity.EntityType<FriendlySpider>) ModContent.FRIENDLY_SPIDER.get()).create(helper.getLevel());
        // No AI and no gravity high above the ground keep every entity in place while the test
        // ticks the nova by hand.
        nova.setKind(SpiderKind.NOVA); nova.setEvolutionLevel(3); nova.setNoAi(true); nova.setNoGravity(true); nova.moveTo(0, 200, 0); nova.setOwner(UUID.randomUUID()); helper.getLevel().addFreshEntity(nova);
        FriendlySpider ally = ((net.minecraft.world.entity.EntityType<FriendlySpider>) ModContent.FRIENDLY_SPIDER.get()).create(helper.getLevel());
        ally.setKind(SpiderKind.NORMAL); ally.setOwner(nova.owner()); ally.setNoAi(true); ally.setNoGravity(true); ally.moveTo(1, 200, 0); ally.setHealth(1); helper.getLevel().addFreshEntity(ally);
        FriendlySpider stranger = ((net.minecraft.world.entity.EntityType<FriendlySpider>) ModContent.FRIENDLY_SPIDER.get()).create(helper.getLevel());
        stranger.setKind(SpiderKind.NORMAL); stranger.setOwner(UUID.randomUUID()); stranger.setNoAi(true); stranger.setNoGravity(true); stranger.moveTo(2, 200, 0); stranger.setHealth(1); helper.getLevel().addFreshEntity(stranger);
        // A fixed seed makes the random heal timing the same on every run.
        nova.getRandom().setSeed(456);
        for (int i = 0; i < 6000; i++) nova.tick();
        helper.assertTrue(ally.getHealth() == ally.getMaxHealth(), "Nova level 3 restores ally health instead of setting it to 15");
        // The stranger has a different random owner, so it must stay at 1 health.
        helper.assertTrue(stranger.getHealth() == 1.0F, "Nova never heals another owner's pet");
        nova.discard(); ally.discard(); stranger.discard(); helper.succeed();
    }

    @GameTest(template = "empty", timeoutTicks = 160)
    public static void enderLevelThreeLaunchesVisibleEnemyUnderOpenSky(GameTestHelper helper) {
        FriendlySpider spider = ((net.minecraft.world.entity.EntityType<FriendlySpider>) ModContent.FRIENDLY_SPIDER.get()).create(helper.getLevel());
        // At y 240 nothing blocks the sky above the spider and the cow 2 blocks away.
        spider.setKind(SpiderKind.ENDER); spider.setEvolutionLevel(3); spider.setNoAi(true); spider.setNoGravity(true); spider.moveTo(0, 240, 0); helper.getLevel().addFreshEntity(spider);
        Cow cow = EntityType.COW.create(helper.getLevel()); cow.setNoAi(true); cow.setNoGravity(true); cow.moveTo(2, 240, 0); helper.getLevel().addFreshEntity(cow); spider.setTarget(cow);
        for (int i = 0; i < 100; i++) spider.tick();
        // The upward velocity given to the target must be exactly 1.9 at level 3.
        helper.assertTrue(Math.abs(cow.getDeltaMovement().y - 1.9) < .001, "Ender launch grows to 1.9 at level 3");
        spider.discard(); cow.discard(); helper.succeed();
    }
}
