/*
 * Game tests for the strider line of spiders, each run on the empty template with a player
 * supplied by the helper. The first captures a vanilla strider into a cocoon, spawns an owned
 * spider egg beside it, and expects hatching to eat the cocoon and produce a stage one strider
 * spider. The second spawns an owned strider spider directly and raises its evolution level step
 * by step, checking riding, lava standing, ridden speed, healing by item and movement over a real
 * lava pool. Both remove what they spawned before reporting success.
 */
package revival.spiderqueen;

import net.minecraft.core.BlockPos;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.monster.Strider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.gametest.GameTestHolder;
import net.minecraftforge.gametest.PrefixGameTestTemplate;

@GameTestHolder("spiderqueenrevival")
@PrefixGameTestTemplate(false)
public final class StriderSpiderGameTests {
    @GameTest(m_177046_ = "empty")
    public static void striderCaptureFeedsARegularEgg(GameTestHelper helper) {
        Player player = helper.m_177368_();
        ServerLevel level = helper.m_177100_();
        // Relative test coordinates are converted to absolute world coordinates, and every entity
        // in this test is placed at this one position.
        BlockPos position = helper.m_177449_(new BlockPos(2, 228, 2));
        Strider strider = EntityType.f_20482_.m_20615_(level);
        strider.m_6027_(position.m_123341_(), position.m_123342_(), position.m_123343_());
        level.m_7967_(strider);

        helper.m_246336_(CocoonEntity.capture(strider, player), "Can capture a vanilla strider");
        // The cocoon lookup matches on the owner UUID within the strider's box grown by 1. get(0)
        // throws when nothing matches, which fails the test instead of continuing with null.
        CocoonEntity cocoon = level.m_6443_(CocoonEntity.class, strider.m_20191_().m_82400_(1.0),
                found -> player.m_20148_().equals(found.owner())).get(0);
        helper.m_246336_(cocoon.kind() == CocoonKind.STRIDER
                && cocoon.toItem().m_150930_((Item) ModContent.COCOON_ITEMS.get(CocoonKind.STRIDER).get()),
                "Captured strider has its own cocoon item");

        SpiderEgg egg = ModContent.SPIDER_EGG.get().m_20615_(level);
        egg.setOwner(player.m_20148_());
        egg.m_6027_(position.m_123341_(), position.m_123342_(), position.m_123343_());
        level.m_7967_(egg);
        // Because of the && order, tryHatch runs before isEaten is read, so the cocoon state being
        // checked is the one after hatching.
        helper.m_246336_(egg.tryHatch() && cocoon.isEaten(), "Normal egg eats Strider Cocoon");
        FriendlySpider spider = level.m_6443_(FriendlySpider.class, strider.m_20191_().m_82400_(4.0),
                found -> player.m_20148_().equals(found.owner())).get(0);
        helper.m_246336_(spider.kind() == SpiderKind.STRIDER && spider.evolutionLevel() == 1,
                "Hatches a stage one Strider Spider");
        spider.m_146870_();
        cocoon.m_146870_();
        helper.m_177412_();
    }

    @GameTest(m_177046_ = "empty")
    public static void striderMountStagesAndFungus(GameTestHelper helper) {
        Player player = helper.m_177368_();
        player.m_150110_().f_35937_ = false;
        ServerLevel level = helper.m_177100_();
        FriendlySpider spider = ModContent.FRIENDLY_SPIDER.get().m_20615_(level);
        spider.setKind(SpiderKind.STRIDER);
        spider.setOwner(player.m_20148_());
        BlockPos position = helper.m_177449_(new BlockPos(2, 228, 2));
        // The 0.5 offsets center the spider on the block column, and the 1.0 offset puts it one
        // block above position, which the lava movement check below relies on.
        spider.m_6027_(position.m_123341_() + 0.5D, position.m_123342_() + 1.0D, position.m_123343_() + 0.5D);
        level.m_7967_(spider);

        FluidState lava = Fluids.f_76195_.m_76145_();
        spider.m_6071_(player, InteractionHand.MAIN_HAND);
        helper.m_246336_(!spider.m_20160_() && !spider.m_5825_() && !spider.m_203441_(lava),
                "Stage one remains like an ordinary spider");

        spider.setEvolutionLevel(2);
        spider.m_6071_(player, InteractionHand.MAIN_HAND);
        // Water is checked as well, so stage two is shown to stand on lava only and not on any
        // fluid.
        helper.m_246336_(spider.m_6688_() == player && spider.m_5825_()
                && spider.m_203441_(lava) && !spider.m_203441_(Fluids.f_76193_.m_76145_()),
                "Stage two mounts and stands only on lava");

        // Ridden speed is sampled while the player still rides from the previous interaction, then
        // compared after only the evolution level has changed.
        float stageTwoSpeed = spider.m_245547_(player);
        spider.setEvolutionLevel(3);
        helper.m_246336_(spider.m_245547_(player) > stageTwoSpeed, "Stage three is faster");

        player.m_8127_();
        spider.m_21153_(5.0F);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_41955_));
        spider.m_6071_(player, InteractionHand.MAIN_HAND);
        // Health starts at 5, so 9.0 means the item healed exactly 4, and an empty main hand means
        // the single held item was used up.
        helper.m_246336_(spider.m_21223_() == 9.0F && player.m_21205_().m_41619_(),
                "Warped fungus restores health and is consumed");

        // Builds a 5 by 5 stone floor one block below position, with lava filling the position
        // layer above it.
        for (int x = -2; x <= 2; ++x) for (int z = -2; z <= 2; ++z) {
            level.m_46597_(position.m_7918_(x, -1, z), Blocks.f_50069_.m_49966_());
            level.m_46597_(position.m_7918_(x, 0, z), Blocks.f_49991_.m_49966_());
        }
        spider.m_6478_(MoverType.SELF, new Vec3(0.25D, -0.8D, 0.0D));
        // Worked case: the spider starts at y = position + 1.0 and x = position + 0.5. Moving by
        // (0.25, -0.8) with no support would end near y + 0.2, so staying at or above y + 0.49
        // shows the lava held it up, and x reaching + 0.75 clears the 0.6 bound.
        helper.m_246336_(spider.m_20186_() >= position.m_123342_() + 0.49D
                && spider.m_20185_() > position.m_123341_() + 0.6D, "Lava surface physically supports horizontal movement");

        spider.m_146870_();
        for (int x = -2; x <= 2; ++x) for (int z = -2; z <= 2; ++z) {
            level.m_7471_(position.m_7918_(x, 0, z), false);
        }
        helper.m_177412_();
    }
}
