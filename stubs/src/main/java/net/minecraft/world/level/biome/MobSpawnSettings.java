// Plain stand-in for the real net.minecraft.world.level.biome.MobSpawnSettings.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class MobSpawnSettings {
    private final Map<MobCategory, List<SpawnerData>> spawners = new EnumMap<>(MobCategory.class);

    public void addSpawn(MobCategory category, SpawnerData data) { spawners.computeIfAbsent(category, c -> new ArrayList<>()).add(data); }

    public WeightedRandomList<SpawnerData> m_151798_(MobCategory category) { // getMobs
        return WeightedRandomList.create(spawners.getOrDefault(category, List.of()));
    }

    public static class SpawnerData {
        public final EntityType<?> f_48404_; // type
        /**
         * The weight is a plain int here, whereas the game's spawner data holds it as a Weight
         * object.
         */
        public final int weight;
        public final int f_48405_; // minCount
        public final int f_48406_; // maxCount

        public SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) {
            this.f_48404_ = type;
            this.weight = weight;
            this.f_48405_ = minCount;
            this.f_48406_ = maxCount;
        }
    }
}
