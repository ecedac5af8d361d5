/*
 * An item used on a living entity of the item's own faction raises the player's reputation with
 * that faction by one. Companions and targets of other factions are passed over. The reputation
 * change, clearing the target's RepHits entry for this player's UUID, and using up one item all
 * happen only on the server.
 */
package revival.spiderqueen;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class OfferingItem extends Item {
    private final String faction;

    public OfferingItem(String faction) {
        super(new Properties());
        this.faction = faction;
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target,
            InteractionHand hand) {
        // Faction names must match exactly, so an offering for "zombie" passes on a skeleton; PASS
        // lets other interaction handlers run.
        if (target instanceof CompanionMob || !FactionReputation.faction(target).equals(faction))
            return InteractionResult.PASS;
        if (!player.m_9236_().f_46443_) {
            FactionReputation.change(player, faction, 1);
            target.getPersistentData().m_128473_("RepHits_" + player.m_20148_());
            // One item is consumed only when this player ability flag is off.
            if (!player.m_150110_().f_35937_)
                stack.m_41774_(1);
        }
        // The success result depends on the side, because the client also reaches this line
        // without having changed anything.
        return InteractionResult.m_19078_(player.m_9236_().f_46443_);
    }
}
