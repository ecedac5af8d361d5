// Plain stand-in for the real net.minecraft.world.entity.npc.AbstractVillager.
package net.minecraft.world.entity.npc;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public abstract class AbstractVillager extends AgeableMob {
    private MerchantOffers offers;

    protected AbstractVillager(EntityType<? extends AbstractVillager> type, Level level) { super(type, level); }

    /**
     * Minecraft also generates trades when it first creates the list; here the list stays empty.
     */
    public MerchantOffers m_6616_() { if (offers == null) offers = new MerchantOffers(); return offers; } // getOffers
    @Override protected void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128365_("Offers", m_6616_().m_45388_()); }
    @Override protected void m_7378_(CompoundTag tag) { super.m_7378_(tag); if (tag.m_128425_("Offers", 10)) offers = new MerchantOffers(tag.m_128469_("Offers")); }
}
