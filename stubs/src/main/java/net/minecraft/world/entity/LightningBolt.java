// Plain stand-in for the real net.minecraft.world.entity.LightningBolt.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

// Strikes the entities around it once, then fades after a few ticks.
public class LightningBolt extends Entity {
    private int life = 2;
    private boolean struck;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); noPhysics = true; }

    @Override protected void m_8097_() {}
    @Override public void m_8119_() { // tick
        super.m_8119_();
        if (!struck && m_9236_() instanceof ServerLevel level) {
            struck = true;
            for (Entity e : level.m_6443_(Entity.class, m_20191_().m_82400_(3.0), e -> e != this && e.m_6084_())) e.m_8038_(level, this);
        }
        if (--life < 0) m_146870_();
    }
    @Override protected void m_7380_(CompoundTag tag) {}
    @Override protected void m_7378_(CompoundTag tag) {}
}
