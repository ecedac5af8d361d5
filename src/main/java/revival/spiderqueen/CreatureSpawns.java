/*
 * Registers spawn placement predicates on the mod event bus for legacy creatures, human types, the
 * octopus, insects, the enemy queen and the farmer. Queens and farmers share validSurface and
 * populationBelowLimit, human types reuse those two checks without the difficulty test, and legacy
 * creatures and insects use their own nearby-count caps. Every registration uses REPLACE, so these
 * predicates take the place of any earlier rule for the type.
 */
package revival.spiderqueen;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "spiderqueenrevival", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class CreatureSpawns {

    /**
     * Surface spawns for queens, farmers, human types and insects require the biome at the
     * position to be in this tag.
     */
    public static final TagKey<Biome> SURFACE_BIOMES = TagKey.m_203882_(
            Registries.f_256952_,
            new ResourceLocation("spiderqueenrevival", "surface_population"));

    /**
     * Counts living entities in a box grown by 64 around the block. Fewer than 3 enemy queens or 6
     * farmers allows a spawn: with 5 farmers nearby a sixth may spawn, and with 6 none can.
     */
    public static boolean populationBelowLimit(ServerLevelAccessor level, BlockPos pos, boolean queen) {
        AABB area = new AABB(pos).m_82400_(64.0D);
        return queen
                ? level.m_6018_().m_6443_(EnemyQueen.class, area, e -> e.m_6084_()).size() < 3
                : level.m_6018_().m_6443_(Farmer.class, area, e -> e.m_6084_()).size() < 6;
    }

    /**
     * Requires a tagged biome, a y at or above the m_6924_ heightmap value for that column, and
     * f_50440_ underfoot; non-queens also accept f_49992_.
     */
    public static boolean validSurface(ServerLevelAccessor level, BlockPos pos, boolean queen) {
        BlockState ground = level.m_8055_(pos.m_7495_());
        return level.m_204166_(pos).m_203656_(SURFACE_BIOMES)
                && pos.m_123342_() >= level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, pos.m_123341_(), pos.m_123343_())
                && (ground.m_60713_(Blocks.f_50440_) || !queen && ground.m_60713_(Blocks.f_49992_));
    }

    public static boolean queenSpawn(
            EntityType<EnemyQueen> type,
            ServerLevelAccessor level,
            MobSpawnType reason,
            BlockPos pos,
            RandomSource random) {
        return validSurface(level, pos, true)
                && populationBelowLimit(level, pos, true)
                && Monster.m_219013_(type, level, reason, pos, random);
    }

    public static boolean farmerSpawn(
            EntityType<Farmer> type,
            ServerLevelAccessor level,
            MobSpawnType reason,
            BlockPos pos,
            RandomSource random) {
        // The difficulty, surface and m_46803_-above-8 tests run before the entity count query, so
        // the count runs only when they all pass.
        return level.m_46791_() != Difficulty.PEACEFUL
                && validSurface(level, pos, false)
                && level.m_6018_().m_46803_(pos) > 8
                && populationBelowLimit(level, pos, false)
                && Mob.m_217057_(type, level, reason, pos, random);
    }

    @SubscribeEvent
    public static void placements(SpawnPlacementRegisterEvent event) {
        for (Map.Entry<String, RegistryObject<EntityType<LegacyCreature>>> entry : CreatureContent.CREATURES
                .entrySet()) {
            // mini_ghast gets no placement rule here.
            if (!entry.getKey().equals("mini_ghast")) {
                event.register(
                        entry.getValue().get(),
                        SpawnPlacements.Type.ON_GROUND,
                        Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                        (type, level, reason, pos, random) -> level.m_46791_() != Difficulty.PEACEFUL
                                && level.m_45527_(pos)
                                && level.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50440_)
                                && (!entry.getKey().equals("yuki")
                                        || level.m_204166_(pos).m_203334_().m_47554_() < 0.15F)
                                && level.m_6018_().m_45976_(
                                        LegacyCreature.class, new AABB(pos).m_82400_(32.0D)).size() < 4,
                        SpawnPlacementRegisterEvent.Operation.REPLACE);
            }
        }

        // Human types skip the difficulty check and the Mob.m_217057_ call that farmers make.
        for (RegistryObject<EntityType<HumanMob>> type : CreatureContent.HUMANS.values()) {
            event.register(
                    type.get(),
                    SpawnPlacements.Type.ON_GROUND,
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    (entityType, level, reason, pos, random) -> validSurface(level, pos, false)
                            && level.m_6018_().m_46803_(pos) > 8
                            && populationBelowLimit(level, pos, false),
                    SpawnPlacementRegisterEvent.Operation.REPLACE);
        }

        // The octopus uses WaterAnimal's own placement rule.
        event.register(
                CreatureContent.OCTOPUS.get(),
                SpawnPlacements.Type.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                WaterAnimal::m_218282_,
                SpawnPlacementRegisterEvent.Operation.REPLACE);

        // Insects with damage 0.0 may spawn on peaceful; the cap of 12 counts LegacyInsect of
        // every kind within 32, and INSECTS must hold an entry for each InsectKind value.
        for (InsectKind kind : InsectKind.values()) {
            event.register(
                    ModContent.INSECTS.get(kind).get(),
                    SpawnPlacements.Type.ON_GROUND,
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    (type, level, reason, pos, random) -> level.m_204166_(pos).m_203656_(SURFACE_BIOMES)
                            && level.m_45527_(pos)
                            && level.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50440_)
                            && (kind.damage == 0.0 || level.m_46791_() != Difficulty.PEACEFUL)
                            && level.m_6018_().m_45976_(
                                    LegacyInsect.class, new AABB(pos).m_82400_(32.0D)).size() < 12
                            && Mob.m_217057_(type, level, reason, pos, random),
                    SpawnPlacementRegisterEvent.Operation.REPLACE);
        }

        event.register(
                ModContent.ENEMY_QUEEN.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                CreatureSpawns::queenSpawn,
                SpawnPlacementRegisterEvent.Operation.REPLACE);

        event.register(
                ModContent.FARMER.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                CreatureSpawns::farmerSpawn,
                SpawnPlacementRegisterEvent.Operation.REPLACE);
    }
}
