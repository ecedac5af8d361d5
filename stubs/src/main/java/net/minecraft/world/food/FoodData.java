// Plain stand-in for the real net.minecraft.world.food.FoodData.
package net.minecraft.world.food;

import net.minecraft.nbt.CompoundTag;

// A player's hunger: food level up to 20 and saturation up to the food level.
public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    public void m_38707_(int nutrition, float saturationModifier) { // eat
        foodLevel = Math.min(nutrition + foodLevel, 20);
        saturationLevel = Math.min(saturationLevel + nutrition * saturationModifier * 2.0F, foodLevel);
    }
        public int m_38702_() { return foodLevel; } // getFoodLevel
    public void m_38705_(int level) { foodLevel = level; } // setFoodLevel
    public float getSaturationLevel() { return saturationLevel; }
    public boolean m_38721_() { return foodLevel < 20; } // needsFood

    public void readAdditionalSaveData(CompoundTag tag) {
        if (tag.m_128425_("foodLevel", 99)) { foodLevel = tag.m_128451_("foodLevel"); saturationLevel = (float) tag.m_128459_("foodSaturationLevel"); }
    }
    public void addAdditionalSaveData(CompoundTag tag) { tag.m_128405_("foodLevel", foodLevel); tag.m_128347_("foodSaturationLevel", saturationLevel); }
}
