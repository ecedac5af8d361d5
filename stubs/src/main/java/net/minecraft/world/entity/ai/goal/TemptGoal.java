// Plain stand-in for the real net.minecraft.world.entity.ai.goal.TemptGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.Ingredient;

public class TemptGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private final Ingredient items;
    private Player player;

    /**
     * canScare is ignored and the goal may restart at once, while Minecraft can end temptation on
     * sudden player moves and waits before tempting again.
     */
    public TemptGoal(PathfinderMob mob, double speedModifier, Ingredient items, boolean canScare) {
        this.mob = mob; this.speedModifier = speedModifier; this.items = items;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    // Follows the nearest player within 10 blocks holding a tempting item, up to 2 blocks away.
    @Override public boolean m_8036_() {
        player = null;
        for (Player p : mob.m_9236_().m_6443_(Player.class, mob.m_20191_().m_82400_(10.0), p -> p.m_6084_() && !p.m_5833_() && p.m_21093_(items::test)))
            if (mob.m_20280_(p) <= 100.0 && (player == null || mob.m_20280_(p) < mob.m_20280_(player))) player = p;
        return player != null;
    }
    @Override public void m_8041_() { player = null; mob.m_21573_().m_26573_(); }
    @Override public void m_8037_() {
        mob.m_21563_().m_24960_(player, 30.0F, 30.0F);
        if (mob.m_20280_(player) < 4.0) mob.m_21573_().m_26573_();
        else mob.m_21573_().m_5624_(player, speedModifier);
    }
}
