// Plain stand-in for the real net.minecraft.world.entity.npc.WanderingTrader.
package net.minecraft.world.entity.npc;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

// Leaves the world when its despawn delay runs out.
public class WanderingTrader extends AbstractVillager {
    private int despawnDelay;

    public WanderingTrader(EntityType<? extends WanderingTrader> type, Level level) { super(type, level); }

    public int m_35876_() { return despawnDelay; } // getDespawnDelay
    public void m_35891_(int delay) { despawnDelay = delay; } // setDespawnDelay
    @Override public void aiStep() {
        super.aiStep();
        // Counts down even while trading; Minecraft pauses the countdown during a trade.
        if (!m_9236_().f_46443_ && despawnDelay > 0 && --despawnDelay == 0) m_146870_();
    }
    @Override protected void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128405_("DespawnDelay", despawnDelay); }
    @Override protected void m_7378_(CompoundTag tag) { super.m_7378_(tag); despawnDelay = tag.m_128451_("DespawnDelay"); }
}
