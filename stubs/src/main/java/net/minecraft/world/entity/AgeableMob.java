// Plain stand-in for the real net.minecraft.world.entity.AgeableMob.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

// Age below zero is a baby that grows up when it reaches zero.
public abstract class AgeableMob extends PathfinderMob {
    private int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }

    public int m_146764_() { return age; } // getAge
    public void m_146762_(int age) { this.age = age; } // setAge
    public boolean isBaby() { return age < 0; }
    @Override public void aiStep() {
        super.aiStep();
        if (m_6084_()) { if (age < 0) age++; else if (age > 0) age--; }
    }
    @Override protected void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128405_("Age", age); }
    @Override protected void m_7378_(CompoundTag tag) { super.m_7378_(tag); age = tag.m_128451_("Age"); }
}
