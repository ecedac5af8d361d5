// Plain stand-in for the real net.minecraft.world.level.LevelAccessor.
package net.minecraft.world.level;

import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public interface LevelAccessor extends LevelReader {
    boolean m_7731_(BlockPos pos, BlockState state, int flags); // setBlock
    boolean m_7471_(BlockPos pos, boolean moving); // removeBlock
    boolean m_46953_(BlockPos pos, boolean drop, Entity breaker); // destroyBlock
    void m_186460_(BlockPos pos, Block block, int delay); // scheduleTick
    boolean m_7967_(Entity entity); // addFreshEntity
    <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter); // getEntitiesOfClass
    default <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> !e.m_5833_()); } // getEntitiesOfClass
    List<? extends Player> m_6907_(); // players
    Player m_46003_(UUID id); // getPlayerByUUID
    Player m_45924_(double x, double y, double z, double maxDistance, boolean excludeCreative); // getNearestPlayer
    Difficulty m_46791_(); // getDifficulty
    RandomSource m_213780_(); // getRandom
    long m_46467_(); // getGameTime
    long m_46468_(); // getDayTime
    MinecraftServer m_7654_(); // getServer
    void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch); // playSound
}
