/*
 * Builds a small rescue outpost on open ground. On a clear 7×7 site it lays a floor, builds a
 * roofed 3×3 cage around an imprisoned companion of a random kind, and posts two human guards
 * beside it. Placement returns false without touching the world unless the block under the origin
 * is the required type and every column of the site passes both checks.
 */
package revival.spiderqueen;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public final class RescueOutpostFeature extends Feature<NoneFeatureConfiguration> {
    public RescueOutpostFeature() { super(NoneFeatureConfiguration.f_67815_); }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
        WorldGenLevel level = ctx.m_159774_();
        BlockPos pos = ctx.m_159777_();
        if (!level.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50440_)) return false;
        // All 49 columns are checked before any block is written, so a failed site leaves nothing
        // half built.
        for (int x = -3; x <= 3; x++) for (int z = -3; z <= 3; z++) {
            if (!level.m_8055_(pos.m_7918_(x, -1, z)).m_280296_() || !level.m_8055_(pos.m_7918_(x, 0, z)).m_247087_()) return false;
        }
        for (int x = -3; x <= 3; x++) for (int z = -3; z <= 3; z++) {
            level.m_7731_(pos.m_7918_(x, -1, z), Blocks.f_50222_.m_49966_(), 2);
        }
        // Cage walls around the centre column, topped with a roof
        for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) {
            for (int y = 0; y < 3; y++) {
                // Walls go only on the outer ring of the 3×3, leaving the centre column open for
                // the prisoner. The walls stand 3 high, and the roof at y 3 covers all nine
                // columns.
                if (Math.abs(x) == 1 || Math.abs(z) == 1) {
                    level.m_7731_(pos.m_7918_(x, y, z), Blocks.f_50183_.m_49966_(), 2);
                }
            }
            level.m_7731_(pos.m_7918_(x, 3, z), Blocks.f_50411_.m_49966_(), 2);
        }
        // The random index from 0 to 3 picks one of the four kinds, each with the same chance.
        String kind = List.of("zombie", "skeleton", "creeper", "mandragora").get(ctx.m_225041_().m_188503_(4));
        CompanionMob prisoner = CreatureContent.COMPANIONS.get(kind).get().m_20615_(level.m_6018_());
        prisoner.setImprisoned(true);
        prisoner.m_6027_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        level.m_7967_(prisoner);
        for (int i = 0; i < 2; i++) {
            HumanMob guard = CreatureContent.HUMANS.get(i == 0 ? "warrior" : "archer").get().m_20615_(level.m_6018_());
            // The warrior stands at x −2.5 and the archer at +2.5, outside the cage walls at ±1
            // but still on the floor, which reaches ±3.
            guard.m_6027_(pos.m_123341_() + (i == 0 ? -2.5 : 2.5), pos.m_123342_(), pos.m_123343_() + 0.5);
            guard.m_21530_();
            level.m_7967_(guard);
        }
        return true;
    }
}
