/*
 * A web variant that climbers treat as a ladder and pass through without any of the web's contact
 * handling. Climbers are EnemyQueen, vanilla Spider and players that OriginData marks as queen.
 * Every other entity gets the parent web's handling and, for poisonous webs, a 100-tick f_19614_
 * effect on the server side.
 */
package revival.spiderqueen;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** Webs are enemy silk but a navigation surface for spiders and the Spider Queen. */
public class WebBlock extends net.minecraft.world.level.block.WebBlock {
    private final boolean poisonous;

    public WebBlock(boolean poisonous, BlockBehaviour.Properties properties) {
        super(properties);
        this.poisonous = poisonous;
    }

    private static boolean canClimb(Entity entity) {
        return entity instanceof EnemyQueen || entity instanceof Spider
                || entity instanceof Player player && OriginData.isQueen(player);
    }

    @Override public boolean isLadder(BlockState state, LevelReader level, BlockPos pos, LivingEntity entity) {
        return canClimb(entity);
    }

    @Override public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Returning before super keeps climbers out of the parent's contact handling, so the web
        // slows only non-climbers.
        if (canClimb(entity)) return;
        super.m_7892_(state, level, pos, entity);
        // The effect is applied only when it is absent, so staying in the web does not keep
        // resetting its 100-tick duration.
        if (!level.f_46443_ && poisonous && entity instanceof LivingEntity living
                && !living.m_21023_(MobEffects.f_19614_)) {
            living.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100));
        }
    }
}
