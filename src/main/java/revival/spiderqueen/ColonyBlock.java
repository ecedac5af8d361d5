/*
 * Nest block that keeps trying to spawn insects around itself. Placing it schedules a tick 300
 * ticks ahead, and each tick runs spawnResident and schedules the next one, so the cycle goes on
 * whether or not a spawn succeeds. The hive flag chooses bees or ants, the local cap and whether
 * ground support is checked. Breaking a hive lowers the breaker's bee reputation by one.
 */
package revival.spiderqueen;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public final class ColonyBlock extends Block {
    private final boolean hive;

    public ColonyBlock(boolean hive, BlockBehaviour.Properties properties) {
        super(properties);
        this.hive = hive;
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        super.m_6807_(state, level, pos, oldState, movedByPiston);
        // Skipped when the old state was already this block, so a state change in place does not
        // start a second tick chain.
        if (!oldState.m_60713_(this)) level.m_186460_(pos, this, 300);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        spawnResident(level, pos, random);
        level.m_186460_(pos, this, 300);
    }

    public boolean spawnResident(ServerLevel level, BlockPos pos, RandomSource random) {
        // Returns false without spawning on Peaceful, or when no player is within 16 blocks of the
        // block centre.
        if (level.m_46791_() == Difficulty.PEACEFUL ||
            level.m_45924_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D,
                16.0D, false) == null) {
            return false;
        }
        // Local population cap: five bees around a hive, ten ants around a hill.
        List<LegacyInsect> population = level.m_6443_(LegacyInsect.class, new AABB(pos).m_82400_(16.0D),
            insect -> insect.m_6084_() && (hive ? insect.kind().bee() :
                insect.kind() == InsectKind.BLACK_ANT || insect.kind() == InsectKind.RED_ANT));
        // The counting box is the block inflated by 16, a 33-block cube. For example, five living
        // bees in it stop a hive, and ten black or red ants stop a hill.
        if (population.size() >= (hive ? 5 : 10))
            return false;

        // A hive rolls 0–99 and gets a queen on 0–4 (5%), otherwise a gatherer or warrior with
        // even odds. A hill always spawns black ants, though its cap also counts red ones.
        InsectKind kind = hive ? random.m_188503_(100) < 5 ? InsectKind.QUEEN_BEE :
            (random.m_188499_() ? InsectKind.GATHERER_BEE : InsectKind.WARRIOR_BEE) : InsectKind.BLACK_ANT;
        for (int attempt = 0; attempt < 30; attempt++) {
            // Up to 30 tries, each offset by −5..5 horizontally and −2..2 vertically. A cell that
            // fails either level check is skipped before any entity is created.
            BlockPos at = pos.m_7918_(random.m_188503_(11) - 5, random.m_188503_(5) - 2, random.m_188503_(11) - 5);
            if (!level.m_46805_(at) || !level.m_46859_(at)) continue;
            LegacyInsect insect = ModContent.INSECTS.get(kind).get().m_20615_(level);
            insect.m_7678_(at.m_123341_() + 0.5D, at.m_123342_(), at.m_123343_() + 0.5D, random.m_188501_() * 360.0F, 0);
            // Ants also need the block below to pass the face check toward UP. Both kinds must
            // pass the two fit checks on the insect's box, and the result of adding it is
            // returned.
            if ((hive || level.m_8055_(at.m_7495_()).m_60783_(level, at.m_7495_(), Direction.UP)) &&
                level.m_45786_(insect) && level.m_6857_().m_61935_(insect.m_20191_())) {
                return level.m_7967_(insect);
            }
        }
        return false;
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        if (hive && !level.f_46443_) BeeReputation.change(player, -1);
        super.m_5707_(level, pos, state, player);
    }
}
