// Plain stand-in for the real net.minecraft.world.food.FoodData.
package net.minecraft.world.food;

import net.minecraft.nbt.CompoundTag;

// A player's hunger: a food level up to 20 (no saturation is kept here).
public class FoodData {
    private int foodLevel = 20;

    public void m_38707_(int nutrition, float saturationModifier) { foodLevel = Math.min(foodLevel + nutrition, 20); } // eat
    public int m_38702_() { return foodLevel; } // getFoodLevel
    public void m_38705_(int level) { foodLevel = level; } // setFoodLevel
    public boolean m_38721_() { return foodLevel < 20; } // needsFood

    public void readAdditionalSaveData(CompoundTag tag) { if (tag.m_128425_("foodLevel", 99)) foodLevel = tag.m_128451_("foodLevel"); }
    public void addAdditionalSaveData(CompoundTag tag) { tag.m_128405_("foodLevel", foodLevel); }
}
