/*
 * Farmer-based mob whose profession string sets its main-hand item, its translated name and its
 * extra loot. Archers also get a ranged attack goal and shoot arrows through m_6504_.
 */
package revival.spiderqueen;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public final class HumanMob extends Farmer implements RangedAttackMob {
    public final String profession;

    public HumanMob(EntityType<? extends HumanMob> type, Level level, String profession) {
        super(type, level);
        this.profession = profession;
        // miner and prospector share the same held item but drop different loot below; any other
        // profession uses the default branch.
        var heldItem = switch (profession) {
            case "archer" -> Items.f_42411_;
            case "warrior" -> Items.f_42383_;
            case "miner", "prospector" -> Items.f_42385_;
            case "noob" -> Items.f_42420_;
            default -> Items.f_42398_;
        };
        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(
                heldItem));
        if (profession.equals("archer")) {
            // Only archers get this goal, at priority 1 with arguments 1, 30 and 15.
            f_21345_.m_25352_(1, new RangedAttackGoal(this, 1, 30, 15));
        }
    }

    @Override
    public void m_6504_(LivingEntity target, float distance) {
        var arrow = new Arrow(m_9236_(), this);
        double dx = target.m_20185_() - m_20185_();
        double dz = target.m_20189_() - m_20189_();
        // The vertical aim adds 0.2 per block of horizontal distance to arc the arrow: dx 3 and dz
        // 4 give a distance of 5 and a lift of 1.0. The values 1.5F and 8 are passed as the
        // remaining shot arguments.
        arrow.m_6686_(dx, target.m_20188_() - arrow.m_20186_() + Math.sqrt(dx * dx + dz * dz) * .2, dz, 1.5F, 8);
        m_9236_().m_7967_(arrow);
    }

    @Override
    protected Component m_5677_() {
        // The name key is entity.spiderqueenrevival plus the profession, falling back to human
        // when profession is null.
        return Component.m_237115_("entity.spiderqueenrevival." + (
                profession == null ? "human" : profession));
    }

    @Override
    protected void m_7472_(DamageSource source, int looting,
            boolean recentlyHit) {
        super.m_7472_(source, looting, recentlyHit);
        var drop = switch (profession) {
            case "warrior" -> Items.f_42416_;
            case "archer" -> Items.f_42412_;
            case "miner" -> Items.f_42413_;
            case "prospector" -> Items.f_42587_;
            case "noob" -> Items.f_42329_;
            default -> Items.f_42406_;
        };
        // The count is 1 plus f_19796_.m_188503_(3 + looting), so the argument is 3 at looting 0
        // and 5 at looting 2. This stack is added on top of the parent's drops.
        this.m_19983_(new ItemStack(drop, 1 + f_19796_.m_188503_(3 + looting)));
    }

}
