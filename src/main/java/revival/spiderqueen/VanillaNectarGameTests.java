/*
 * Game tests for extra nectar drops from the two vanilla hive blocks listed in the loops. A full
 * hive sheared once must drop one nectar and three honeycombs, reset honey to 0 and damage the
 * shears by exactly 1, and a second shear must add nothing. Hives below full honey, and a full
 * hive harvested with a bottle, must drop no nectar. Drops are measured by counting item entities
 * near the hive, so leftovers are cleared wherever a fresh count is needed.
 */
package revival.spiderqueen;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.BeehiveBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.gametest.GameTestHolder;
import net.minecraftforge.gametest.PrefixGameTestTemplate;

@GameTestHolder("spiderqueenrevival")
@PrefixGameTestTemplate(false)
public final class VanillaNectarGameTests {
    /**
     * Sums stack sizes rather than entities for dropped items of the given kind within 2 blocks of
     * the hive, so one entity holding three honeycombs counts as 3.
     */
    private static int count(GameTestHelper helper, BlockPos hive, Item item) {
        return helper.m_177100_().m_45976_(ItemEntity.class,
                new AABB(hive).m_82400_(2.0)).stream()
                .filter(entity -> entity.m_32055_().m_150930_(item))
                .mapToInt(entity -> entity.m_32055_().m_41613_()).sum();
    }

    /**
     * Discards every item entity in the same box that count uses, so each loop pass starts
     * counting from zero.
     */
    private static void clear(GameTestHelper helper, BlockPos hive) {
        helper.m_177100_().m_45976_(ItemEntity.class, new AABB(hive).m_82400_(2.0))
                .forEach(Entity::m_146870_);
    }

    @GameTest(m_177046_ = "empty", m_177042_ = 80)
    public static void shearingBothVanillaHivesGivesExactlyOneNectar(GameTestHelper helper) {
        Player player = helper.m_177368_();
        player.m_150110_().f_35937_ = false;
        BlockPos hive = helper.m_177449_(new BlockPos(2, 170, 2));
        for (Block hiveBlock : new Block[] { Blocks.f_50718_, Blocks.f_50717_ }) {
            clear(helper, hive);
            // 5 is the highest honey level; the unripe test below walks through levels 0 to 4.
            BlockState state = hiveBlock.m_49966_().m_61124_(BeehiveBlock.f_49564_, 5);
            helper.m_177100_().m_46597_(hive, state);
            ItemStack shears = new ItemStack(Items.f_42574_);
            player.m_21008_(InteractionHand.MAIN_HAND, shears);
            BlockHitResult target = new BlockHitResult(Vec3.m_82512_(hive), Direction.UP, hive, false);
            helper.m_246336_(state.m_60664_(helper.m_177100_(), player, InteractionHand.MAIN_HAND, target)
                    .m_19077_(), "Vanilla harvest succeeds");
            helper.m_246336_(count(helper, hive, ModContent.NECTAR.get()) == 1
                    && count(helper, hive, Items.f_42784_) == 3, "One nectar plus three vanilla honeycombs: " + hiveBlock);
            // A damage value of exactly 1 after one harvest shows the shears took a single use of
            // wear.
            helper.m_246336_(helper.m_177100_().m_8055_(hive).m_61143_(BeehiveBlock.f_49564_) == 0
                    && shears.m_41773_() == 1, "Vanilla honey reset and shears durability preserved");
            // Uses the state now in the world, which has honey 0, and does not clear drops first,
            // so the count of 1 still holds only if the emptied hive added nothing.
            helper.m_177100_().m_8055_(hive).m_60664_(helper.m_177100_(), player, InteractionHand.MAIN_HAND, target);
            helper.m_246336_(count(helper, hive, ModContent.NECTAR.get()) == 1,
                    "Repeated empty harvest cannot duplicate nectar");
        }

        clear(helper, hive);
        helper.m_177100_().m_7471_(hive, false);
        helper.m_177412_();
    }

    @GameTest(m_177046_ = "empty", m_177042_ = 80)
    public static void unripeHivesAndBottlesNeverGiveNectar(GameTestHelper helper) {
        Player player = helper.m_177368_();
        BlockPos hive = helper.m_177449_(new BlockPos(2, 180, 2));
        BlockHitResult target = new BlockHitResult(Vec3.m_82512_(hive), Direction.UP, hive, false);
        for (Block hiveBlock : new Block[] { Blocks.f_50718_, Blocks.f_50717_ }) {
            // Drops are not cleared between levels, so nectar from any level 0 to 4 would stay
            // counted and fail every later check as well.
            for (int level = 0; level < 5; ++level) {
                BlockState state = hiveBlock.m_49966_().m_61124_(BeehiveBlock.f_49564_, level);
                helper.m_177100_().m_46597_(hive, state);
                player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42574_));
                state.m_60664_(helper.m_177100_(), player, InteractionHand.MAIN_HAND, target);
                helper.m_246336_(count(helper, hive, ModContent.NECTAR.get()) == 0,
                        "No nectar before full honey: " + level);
            }
            BlockState full = hiveBlock.m_49966_().m_61124_(BeehiveBlock.f_49564_, 5);
            helper.m_177100_().m_46597_(hive, full);
            // With the hive full again, the held item must turn into f_42787_ while the nectar
            // count stays 0.
            player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42590_));
            full.m_60664_(helper.m_177100_(), player, InteractionHand.MAIN_HAND, target);
            helper.m_246336_(count(helper, hive, ModContent.NECTAR.get()) == 0
                    && player.m_21205_().m_150930_(Items.f_42787_), "Bottle harvest remains vanilla without nectar");
        }
        clear(helper, hive);
        helper.m_177100_().m_7471_(hive, false);
        helper.m_177412_();
    }
}
