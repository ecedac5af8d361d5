/*
 * Game tests on placement geometry. Side webs of both the plain and poison kinds, placed against
 * each horizontal face of a stone block, must face back toward that block and have a shape flush
 * with it. The web bed's shape must be a floor mat one sixteenth of a block tall.
 */
package revival.spiderqueen;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.gametest.GameTestHolder;
import net.minecraftforge.gametest.PrefixGameTestTemplate;

@GameTestHolder("spiderqueenrevival")
@PrefixGameTestTemplate(false)
public final class SurfacePlacementGameTests {
    @GameTest(m_177046_ = "empty", m_177042_ = 80)
    public static void wallWebUsesClickedSupportFace(GameTestHelper helper) {
        Player player = helper.m_177368_();
        BlockPos wall = helper.m_177449_(new BlockPos(2, 3, 2));
        helper.m_177100_().m_46597_(wall, Blocks.f_50069_.m_49966_());

        for (Block block : new Block[] { ExtraContent.WEB_SIDE.get(), ExtraContent.POISON_WEB_SIDE.get() }) {
            for (Direction clickedFace : Direction.Plane.HORIZONTAL) {
                // The hit point is the wall's center pushed half a block along the clicked face,
                // so it lies on that face, and the placement position becomes the neighbor on that
                // side.
                BlockPlaceContext context = new BlockPlaceContext(helper.m_177100_(), player,
                        InteractionHand.MAIN_HAND, new ItemStack(block.m_5456_()),
                        new BlockHitResult(Vec3.m_82512_(wall)
                                .m_82520_(clickedFace.m_122429_() * 0.5D, 0.0D, clickedFace.m_122431_() * 0.5D),
                                clickedFace, wall, false));
                BlockState state = block.m_5573_(context);
                Direction support = state.m_61143_(BlockStateProperties.f_61374_);
                // Stepping from the placed position in the facing direction must land on the wall.
                // For example, clicking the east face places the web east of the wall, so its
                // facing must be west.
                helper.m_246336_(context.m_8083_().m_121945_(support).equals(wall),
                        "Web faces clicked supporting wall: " + clickedFace);

                AABB bounds = state.m_60808_(helper.m_177100_(), context.m_8083_()).m_83215_();
                // Measures the gap between the shape and the supporting side of the cell: minimum
                // z for north, 1 minus maximum z for south, minimum x for west, and, in the
                // default branch for east, 1 minus maximum x.
                double edge = switch (support) {
                    case NORTH -> bounds.f_82290_;
                    case SOUTH -> 1.0D - bounds.f_82293_;
                    case WEST -> bounds.f_82288_;
                    default -> 1.0D - bounds.f_82291_;
                };
                helper.m_246336_(edge == 0.0D, "Web geometry touches support edge: " + clickedFace);
            }
        }
        helper.m_177412_();
    }

    @GameTest(m_177046_ = "empty", m_177042_ = 80)
    public static void webBedOutlineSitsOnFloor(GameTestHelper helper) {
        BlockState state = ExtraContent.WEB_BED.get().m_49966_();
        AABB bounds = state.m_60808_(helper.m_177100_(), helper.m_177449_(new BlockPos(1, 2, 1))).m_83215_();
        // 0.0625 is 1/16 of a block, the height of the 1-pixel-tall box that WebBedBlock returns
        // for its shape.
        helper.m_246336_(bounds.f_82289_ == 0.0D && bounds.f_82292_ == 0.0625D,
                "Bed outline matches floor mat");
        helper.m_177412_();
    }
}
