/*
 * A placed egg that counts down and hatches into a mini ghast owned by the egg's owner. It turns
 * back into an item, keeping its remaining time, when hit by its owner, by an instant-build
 * player, or by any player if it has no owner. The countdown and the owner are saved in NBT, and
 * the item can carry the countdown back into a new egg.
 */
package revival.spiderqueen;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class GhastEggEntity extends StationaryEntity {
    private UUID owner;
    /**
     * The starting countdown is 500 to 5000 ticks inclusive.
     */
    private int hatch = 500 + f_19796_.m_188503_(4501);

    public GhastEggEntity(EntityType<? extends GhastEggEntity> type, Level level) {
        super(type, level);
    }

    public void setOwner(UUID id) {
        owner = id;
    }

    @Override
    protected void m_8097_() {}

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The counter goes down only on the server, once per tick.
        if (!m_9236_().f_46443_ && --hatch <= 0) {
            LegacyCreature pet = CreatureContent.CREATURES.get("mini_ghast").get().m_20615_(m_9236_());
            pet.setOwner(owner);
            // Try eight spots in a ring around the egg; retry a second later if none fits
            for (int i = 0; i < 8; i++) {
                // Tries a ring of radius 2 at 45° steps, level with the egg.
                pet.m_6027_(m_20185_() + Math.cos(i * Math.PI / 4) * 2.0, m_20186_(), m_20189_() + Math.sin(i * Math.PI / 4) * 2.0);
                // The pet must fit inside the world border, collide with nothing, and be accepted
                // by the level. Only then is the egg removed.
                if (m_9236_().m_6857_().m_61935_(pet.m_20191_()) && m_9236_().m_45786_(pet) && m_9236_().m_7967_(pet)) {
                    m_146870_();
                    return;
                }
            }
            // If none of the eight spots fits, it retries after 20 ticks.
            hatch = 20;
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Returning false for every other hit leaves the egg undamaged.
        if (!m_9236_().f_46443_ && source.m_7639_() instanceof Player p && (owner == null || owner.equals(p.m_20148_()) || p.m_150110_().f_35937_)) {
            ItemStack stack = new ItemStack(CreatureContent.GHAST_EGG_ITEM.get());
            // The remaining ticks go onto the item so that placing it again resumes the countdown
            // instead of rolling a new one.
            stack.m_41784_().m_128405_("HatchTicks", hatch);
            m_19983_(stack);
            m_146870_();
            return true;
        }
        return false;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        if (owner != null) tag.m_128362_("Owner", owner);
        tag.m_128405_("HatchTicks", hatch);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        owner = tag.m_128403_("Owner") ? tag.m_128342_("Owner") : null;
        // A missing value reads as 0 and is raised to 1, so the egg hatches on its next server
        // tick.
        hatch = Math.max(1, tag.m_128451_("HatchTicks"));
    }

    public void loadItem(ItemStack stack) {
        // Only items that carry HatchTicks override the random starting time.
        if (stack.m_41782_() && stack.m_41783_().m_128441_("HatchTicks")) {
            hatch = Math.max(1, stack.m_41783_().m_128451_("HatchTicks"));
        }
    }
}
