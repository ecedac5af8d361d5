/*
 * Defines a crop that, once fully grown on a random tick, turns into a mandragora creature: a
 * companion owned by the nearest player within 16 blocks, or a wild one when no player is near.
 */
package revival.spiderqueen;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public final class MandragoraCrop extends CropBlock {
    public MandragoraCrop() {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50092_));
    }

    @Override
    protected ItemLike m_6404_() {
        return ExtraContent.MAND_SEEDS.get();
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Normal growth runs first, and the state is read again from the level, so an age reached
        // on this same tick already triggers the spawn.
        super.m_213898_(state, level, pos, random);
        if (m_52307_(level.m_8055_(pos))) {
            // The search is centred on the middle of the block's base.
            Player player = level.m_45924_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 16, false);
            Mob mob;
            if (player != null) {
                CompanionMob friend = CreatureContent.COMPANIONS.get("mandragora").get().m_20615_(level);
                friend.setOwner(player.m_20148_());
                mob = friend;
            } else {
                mob = CreatureContent.CREATURES.get("mandragora").get().m_20615_(level);
            }
            mob.m_6027_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
            // The crop block is removed only when the spawn succeeds, so a rejected spawn leaves
            // the grown crop to try again on a later tick.
            if (level.m_7967_(mob)) {
                level.m_7471_(pos, false);
            }
        }
    }
}
