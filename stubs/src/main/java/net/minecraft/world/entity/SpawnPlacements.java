// Plain stand-in for the real net.minecraft.world.entity.SpawnPlacements.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

// Where each entity type may spawn naturally: the kind of place, the heightmap it stands on and
// the rule a spot must pass.
public class SpawnPlacements {
    private record Data(Type placement, Heightmap.Types heightmap, SpawnPredicate<?> predicate) {}
    private static final Map<EntityType<?>, Data> DATA = new HashMap<>();

    public static <T extends Entity> void register(EntityType<T> type, Type placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate) {
        // A second registration for a type replaces the first here, where Minecraft throws
        // IllegalStateException.
        DATA.put(type, new Data(placement, heightmap, predicate));
    }
    public static Type getPlacementType(EntityType<?> type) { Data d = DATA.get(type); return d == null ? Type.NO_RESTRICTIONS : d.placement(); }
    public static Heightmap.Types getHeightmapType(EntityType<?> type) { Data d = DATA.get(type); return d == null ? Heightmap.Types.MOTION_BLOCKING_NO_LEAVES : d.heightmap(); }
    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean checkSpawnRules(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        Data d = DATA.get(type);
        return d == null || ((SpawnPredicate<T>) d.predicate()).m_217080_(type, level, reason, pos, random);
    }

    @FunctionalInterface
    public interface SpawnPredicate<T extends Entity> {
        boolean m_217080_(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random); // test
    }

    public enum Type { ON_GROUND, IN_WATER, NO_RESTRICTIONS, IN_LAVA }
}
