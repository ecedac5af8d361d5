/*
 * Places the mandragora crop at ages 0 and 7, breaks each, and counts the seed items dropped near
 * it.
 */
package revival.spiderqueen;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

// A broken mandragora crop drops what its loot table, shipped with the mod, says for its age.
class MandragoraCropLootTest {
    @Test
    void youngCropGivesItsSeedBackAndMatureOneItsHarvest() {
        ModLoader.load(Dist.DEDICATED_SERVER);
        ServerLevel level = MinecraftServer.create().m_129783_();
        // Each age gets its own column, x = 0 and x = 7, so the two search boxes (the block's box
        // grown by 1) never overlap and one crop's drops cannot be counted for the other.
        for (int age : new int[] {0, 7}) {
            BlockPos pos = new BlockPos(age, 0, 0);
            level.m_46597_(pos, ExtraContent.MAND_CROP.get().m_49966_().m_61124_(CropBlock.f_52244_, age));
            level.m_46953_(pos, true, null);
            // Sums the stack sizes of the dropped items that are mandragora seeds, so a single
            // stack of 3 counts as 3.
            int seeds = level.m_45976_(ItemEntity.class, new AABB(pos).m_82400_(1)).stream().filter(e -> e.m_32055_().m_150930_(ExtraContent.MAND_SEEDS.get())).mapToInt(e -> e.m_32055_().m_41613_()).sum();
            // Age 0 must give back exactly one seed, and age 7 between 2 and 4; the message names
            // the age and the count.
            assertTrue(age == 0 ? seeds == 1 : seeds >= 2 && seeds <= 4, "age " + age + " dropped " + seeds);
        }
    }
}
