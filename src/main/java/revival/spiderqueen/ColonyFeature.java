/*
 * World-generation feature that places at most one nest per call and returns true only when it
 * places one. A hive needs a trunk block with tag f_13035_ blocks in the crown above it and an
 * empty horizontal neighbour. An ant hill needs an empty cell with a tag f_13061_ floor and a
 * same-tag roof above it. Either nest gets its 300-tick first tick scheduled right away.
 */
package revival.spiderqueen;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public final class ColonyFeature extends Feature<NoneFeatureConfiguration> {
    private final boolean hive;

    public ColonyFeature(boolean hive) {
        super(NoneFeatureConfiguration.f_67815_);
        this.hive = hive;
    }

    // World generation sets blocks without their on-place hook, so each nest's first tick is
    // scheduled here, as ColonyBlock does when a nest is placed.
    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        BlockPos origin = context.m_159777_();
        if (hive) {
            // Scans an 11×15×11 box, from 10 below to 4 above the origin, for blocks in tag
            // f_13106_. Each one counts as a possible trunk.
            for (BlockPos trunk : BlockPos.m_121940_(origin.m_7918_(-5, -10, -5), origin.m_7918_(5, 4, 5))) {
                if (!level.m_8055_(trunk).m_204336_(BlockTags.f_13106_)) continue;
                boolean leaves = false;
                // The crown check covers a 5×5 area from one to five blocks above the trunk. A
                // single tagged block there is enough.
                for (BlockPos crown : BlockPos.m_121940_(trunk.m_7918_(-2, 1, -2), trunk.m_7918_(2, 5, 2))) {
                    if (level.m_8055_(crown).m_204336_(BlockTags.f_13035_)) {
                        leaves = true;
                        break;
                    }
                }
                if (!leaves) continue;
                // The hive goes on the first empty horizontal side, and the method returns at
                // once, so later trunks are never used.
                for (Direction side : Direction.Plane.HORIZONTAL) {
                    BlockPos slot = trunk.m_121945_(side);
                    if (level.m_46859_(slot)) {
                        level.m_7731_(slot, ModContent.BEE_HIVE.get().m_49966_(), 2);
                        level.m_186460_(slot, ModContent.BEE_HIVE.get(), 300);
                        return true;
                    }
                }
            }
            return false;
        }
        // Walks down from the origin up to 7 blocks. The first empty cell standing on a tag
        // f_13061_ block with a roof that qualifies gets the hill.
        for (int depth = 0; depth < 8; depth++) {
            BlockPos ceiling = origin.m_6625_(depth);
            if (!level.m_46859_(ceiling) || !level.m_8055_(ceiling.m_7495_()).m_204336_(BlockTags.f_13061_))
                continue;
            boolean shelter = false;
            // The roof must be 2 to 5 blocks up. A tagged block directly overhead (height 1) does
            // not count.
            for (int height = 2; height <= 5; height++) {
                if (level.m_8055_(ceiling.m_6630_(height)).m_204336_(BlockTags.f_13061_)) {
                    shelter = true;
                    break;
                }
            }
            if (shelter) {
                level.m_7731_(ceiling, ModContent.ANT_HILL.get().m_49966_(), 2);
                level.m_186460_(ceiling, ModContent.ANT_HILL.get(), 300);
                return true;
            }
        }
        return false;
    }
}
