/*
 * Game tests for the colony and companion features, each built in an empty structure and run on
 * the server level. They cover nest spawning and caps, flower offerings that raise bee reputation
 * and grant a companion, companion ownership surviving save and respawn, bee retaliation, spider
 * rod placement and support, and feature placement rules. Each test removes the entities it
 * spawned before it succeeds.
 */
package revival.spiderqueen;

import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.gametest.GameTestHolder;
import net.minecraftforge.gametest.PrefixGameTestTemplate;

@GameTestHolder("spiderqueenrevival")
@PrefixGameTestTemplate(false)
public final class ColonyGameTests {
    @GameTest(m_177046_ = "empty", m_177042_ = 100)
    public static void coloniesSpawnAndRespectCaps(GameTestHelper h) {
        ServerLevel l = h.m_177100_();
        BlockPos pos = h.m_177449_(new BlockPos(3, 131, 3));
        // Lays a 13×13 floor one block below and clears five layers above it. This gives the spawn
        // attempts solid ground for ants and open air for bees.
        for (BlockPos floor : BlockPos.m_121940_(pos.m_7918_(-6, -1, -6), pos.m_7918_(6, -1, 6)))
            l.m_46597_(floor, Blocks.f_50069_.m_49966_());
        for (BlockPos clear : BlockPos.m_121940_(pos.m_7918_(-6, 0, -6), pos.m_7918_(6, 4, 6)))
            l.m_46597_(clear, Blocks.f_50016_.m_49966_());
        // The fake player stands on the nest so the nearest-player check within 16 blocks passes.
        FakePlayer player = new FakePlayer(l, new GameProfile(UUID.randomUUID(), "ColonyVerifier"));
        player.m_6027_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
        l.m_7967_(player);

        ColonyBlock hive = (ColonyBlock) ModContent.BEE_HIVE.get();
        ColonyBlock hill = (ColonyBlock) ModContent.ANT_HILL.get();
        l.m_46597_(pos, hive.m_49966_());
        // The failure message records the position, the nearest player and the nearby bee count,
        // to show which precondition failed.
        h.m_246336_(hive.spawnResident(l, pos, l.f_46441_), "Hive spawns resident near player: pos=" + pos +
            " player=" + l.m_45924_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, 16.0D, false) +
            " bees=" + l.m_6443_(LegacyInsect.class, new AABB(pos).m_82400_(16.0D),
            insect -> insect.kind().bee()).size());
        // The hill is never placed. spawnResident only needs the position, the stone floor and the
        // nearby player.
        h.m_246336_(hill.spawnResident(l, pos, l.f_46441_), "Hill spawns an ant near player");

        AABB box = new AABB(pos).m_82400_(16.0D);
        // Five gatherers with m_21557_(true) plus the bee spawned above make six in the counting
        // box. That meets the five-bee cap, so the next hive spawn must fail.
        for (int i = 0; i < 5; i++) {
            LegacyInsect bee = ModContent.INSECTS.get(InsectKind.GATHERER_BEE).get().m_20615_(l);
            bee.m_6027_(pos.m_123341_() + i, pos.m_123342_() + 2, pos.m_123343_());
            bee.m_21557_(true);
            l.m_7967_(bee);
        }
        h.m_246336_(!hive.spawnResident(l, pos, l.f_46441_), "Hive respects five-bee local cap");
        for (int i = 0; i < 10; i++) {
            LegacyInsect ant = ModContent.INSECTS.get(InsectKind.BLACK_ANT).get().m_20615_(l);
            // The offsets i % 4 and i / 4 lay ten ants on a 4×3 grid. With the earlier ant that
            // makes eleven, above the cap of ten.
            ant.m_6027_(pos.m_123341_() + i % 4, pos.m_123342_() + 2, pos.m_123343_() + i / 4);
            ant.m_21557_(true);
            l.m_7967_(ant);
        }
        h.m_246336_(!hill.spawnResident(l, pos, l.f_46441_), "Hill respects ten-ant local cap");
        hive.m_5707_(l, pos, hive.m_49966_(), player);
        // The player starts at zero, so a single −1 change from breaking the hive gives exactly
        // −1.
        h.m_246336_(BeeReputation.get(player) == -1, "Breaking hive lowers reputation once");
        l.m_45976_(LegacyInsect.class, box).forEach(Entity::m_146870_);
        player.m_146870_();
        h.m_177412_();
    }

    @GameTest(m_177046_ = "empty", m_177042_ = 100)
    public static void beeOfferingsRewardAndPersist(GameTestHelper h) {
        ServerLevel l = h.m_177100_();
        Player player = h.m_177368_();
        // A fresh UUID means the owner and reputation checks match only this player.
        player.m_20084_(UUID.randomUUID());
        player.m_20219_(h.m_177449_(new BlockPos(3, 180, 3)).m_252807_());
        l.m_7967_(player);
        LegacyInsect bee = ModContent.INSECTS.get(InsectKind.GATHERER_BEE).get().m_20615_(l);
        bee.m_20219_(player.m_20182_());
        l.m_7967_(bee);
        // Turning off this ability flag makes the offerings behave as in survival, so each flower
        // is used up.
        player.m_150110_().f_35937_ = false;

        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_41939_, 4));
        // Each of the four interactions must consume the action. After them the stack of four must
        // be empty and reputation must be four.
        for (int i = 0; i < 4; i++)
            h.m_246336_(bee.m_6096_(player, InteractionHand.MAIN_HAND).m_19077_(), "Bee accepts flower");
        h.m_246336_(BeeReputation.get(player) == 4 && player.m_21205_().m_41619_(),
            "Four survival flowers raise reputation to four");
        // Companions are found by owner UUID within 8 blocks. Exactly one must exist at reputation
        // four.
        List<LegacyInsect> companions = l.m_6443_(LegacyInsect.class, player.m_20191_().m_82400_(8.0D),
            insect -> player.m_20148_().equals(insect.owner()));
        h.m_246336_(companions.size() == 1, "Four reputation grants one companion");
        LegacyInsect friend = companions.get(0);
        CompoundTag tag = new CompoundTag();
        // Saves the companion to a tag and rebuilds it through EntityType. This checks that the
        // owner UUID is written and read back.
        friend.m_20223_(tag);
        LegacyInsect restored = (LegacyInsect) EntityType.m_20645_(tag, l, entity -> entity);
        h.m_246336_(player.m_20148_().equals(restored.owner()), "Bee owner survives save/load");
        Player clone = h.m_177368_();
        // A death clone (true) must carry reputation four over to the new player.
        BeeReputation.clone(new PlayerEvent.Clone(clone, player, true));
        h.m_246336_(BeeReputation.get(clone) == 4, "Reputation survives respawn clone");

        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_41940_));
        // Only the nectar item dropped within 2 blocks of the companion is checked, not the
        // interaction result.
        friend.m_6096_(player, InteractionHand.MAIN_HAND);
        h.m_246336_(!l.m_6443_(ItemEntity.class, friend.m_20191_().m_82400_(2.0D),
            item -> item.m_32055_().m_150930_(ModContent.NECTAR.get())).isEmpty(),
            "Companion gives nectar for flower");
        companions.forEach(Entity::m_146870_);
        bee.m_146870_();
        player.m_146870_();
        h.m_177412_();
    }

    @GameTest(m_177046_ = "empty", m_177042_ = 100)
    public static void beesWarnBeforeRetaliating(GameTestHelper h) {
        Player player = h.m_177368_();
        LegacyInsect bee = h.m_177329_(ModContent.INSECTS.get(InsectKind.WARRIOR_BEE).get(), new BlockPos(3, 2, 3));
        for (int i = 0; i < 3; i++) {
            // Resets this timer before each hit so that all three hits land instead of being
            // ignored.
            bee.f_19802_ = 0;
            bee.m_6469_(h.m_177100_().m_269111_().m_269075_(player), 1.0F);
            // After hits one and two the bee still has no target. On the third it must target the
            // attacker.
            h.m_246336_(i < 2 ? bee.m_5448_() == null : bee.m_5448_() == player,
                "Neutral bees tolerate two hits and retaliate on third");
        }
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_41940_));
        bee.m_6096_(player, InteractionHand.MAIN_HAND);
        // One flower clears the target and raises reputation from zero to one. The hits before it
        // did not change reputation.
        h.m_246336_(bee.m_5448_() == null && BeeReputation.get(player) == 1,
            "Flower offering restores peace");
        h.m_177412_();
    }

    @GameTest(m_177046_ = "empty", m_177042_ = 100)
    public static void spiderRodPlacesAndSurvivesSupport(GameTestHelper h) {
        ServerLevel l = h.m_177100_();
        Player player = h.m_177368_();
        BlockPos floor = h.m_177449_(new BlockPos(3, 10, 3));
        l.m_46597_(floor, Blocks.f_50069_.m_49966_());
        ItemStack rod = new ItemStack(ModContent.SPIDER_ROD_ITEM.get());
        player.m_21008_(InteractionHand.MAIN_HAND, rod);
        // The hit is on the floor's top face, at its centre raised half a block, so the rod goes
        // in the cell above.
        BlockHitResult hit = new BlockHitResult(floor.m_252807_().m_82520_(0.0D, 0.5D, 0.0D), Direction.UP, floor, false);
        h.m_246336_(rod.m_41661_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit)).m_19077_(),
            "Rod places by right click");
        h.m_246336_(l.m_8055_(floor.m_7494_()).m_60713_(ModContent.SPIDER_ROD.get()) && rod.m_41619_(),
            "Rod placed and survival item consumed");

        // The pet is never added to the level. nearby only has to find the rod six blocks away.
        FriendlySpider pet = ModContent.FRIENDLY_SPIDER.get().m_20615_(l);
        pet.m_6027_(floor.m_123341_() + 6, floor.m_123342_() + 1, floor.m_123343_());
        pet.setOwner(player.m_20148_());
        h.m_246336_(floor.m_7494_().equals(SpiderRodBlock.nearby(pet)), "Pet finds nearby rally rod");
        // Removing the floor must also remove the rod, leaving its cell empty.
        l.m_46597_(floor, Blocks.f_50016_.m_49966_());
        h.m_246336_(l.m_46859_(floor.m_7494_()), "Unsupported rod breaks");
        h.m_177412_();
    }

    @GameTest(m_177046_ = "empty", m_177042_ = 100)
    public static void colonyFeaturesPlaceOnlyValidNests(GameTestHelper h) {
        ServerLevel l = h.m_177100_();
        BlockPos o = h.m_177449_(new BlockPos(3, 220, 3));
        // Air at o, stone below and stone three up: the ant search succeeds at depth 0, with its
        // roof at height 3.
        l.m_46597_(o, Blocks.f_50016_.m_49966_());
        l.m_46597_(o.m_7495_(), Blocks.f_50069_.m_49966_());
        l.m_46597_(o.m_6630_(3), Blocks.f_50069_.m_49966_());
        FeaturePlaceContext<NoneFeatureConfiguration> context = new FeaturePlaceContext<>(Optional.empty(), l,
            l.m_7726_().m_8481_(), l.f_46441_, o, NoneFeatureConfiguration.f_67816_);
        h.m_246336_(new ColonyFeature(false).m_142674_(context) && l.m_8055_(o).m_60713_(ModContent.ANT_HILL.get()),
            "Ant hill generates on cave floor beneath stone roof: pos=" + o +
            " state=" + l.m_8055_(o) + " floor=" + l.m_8055_(o.m_7495_()) +
            " roof=" + l.m_8055_(o.m_6630_(3)));

        // A log fifteen above with leaves two above it. The log is inside the trunk scan and the
        // leaves are inside its crown, so a side of the log receives the hive.
        BlockPos tree = o.m_7918_(0, 15, 0);
        l.m_46597_(tree, Blocks.f_49999_.m_49966_());
        l.m_46597_(tree.m_6630_(2), Blocks.f_50050_.m_49966_());
        FeaturePlaceContext<NoneFeatureConfiguration> treeContext = new FeaturePlaceContext<>(Optional.empty(), l,
            l.m_7726_().m_8481_(), l.f_46441_, tree, NoneFeatureConfiguration.f_67816_);
        // Only the return value is checked for the hive, not where the block went.
        h.m_246336_(new ColonyFeature(true).m_142674_(treeContext),
            "Bee hive generates beside log with leaves");
        h.m_177412_();
    }
}
