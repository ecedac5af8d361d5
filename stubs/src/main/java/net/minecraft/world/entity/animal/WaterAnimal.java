// Plain stand-in for the real net.minecraft.world.entity.animal.WaterAnimal.
package net.minecraft.world.entity.animal;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public abstract class WaterAnimal extends PathfinderMob {
    protected WaterAnimal(EntityType<? extends WaterAnimal> type, Level level) { super(type, level); }

    // Spawns in water with water below it.
    public static boolean m_218282_(EntityType<? extends WaterAnimal> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) { // checkSurfaceWaterAnimalSpawnRules
        // Unlike Minecraft, this checks no height band below sea level, only water here and below.
        return level.m_8055_(pos).m_60713_(Blocks.f_49990_) && level.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_49990_);
    }
}
