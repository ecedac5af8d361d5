// Plain stand-in for the real net.minecraft.world.entity.animal.horse.AbstractHorse.
package net.minecraft.world.entity.animal.horse;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public abstract class AbstractHorse extends Animal implements OwnableEntity {
    private boolean tamed;
    private UUID owner;

    protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) { super(type, level); }

    public boolean m_30614_() { return tamed; } // isTamed
    @Override public UUID m_21805_() { return owner; } // getOwnerUUID
    /**
     * Saves only Tame and Owner; Minecraft's horse also saves temper and breeding state.
     */
    @Override protected void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128379_("Tame", tamed); if (owner != null) tag.m_128362_("Owner", owner); }
    @Override protected void m_7378_(CompoundTag tag) { super.m_7378_(tag); tamed = tag.m_128471_("Tame"); owner = tag.m_128403_("Owner") ? tag.m_128342_("Owner") : null; }
}
