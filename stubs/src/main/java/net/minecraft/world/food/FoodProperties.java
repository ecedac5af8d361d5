// Plain stand-in for the real net.minecraft.world.food.FoodProperties.
package net.minecraft.world.food;

public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean canAlwaysEat;

    FoodProperties(int nutrition, float saturationModifier, boolean canAlwaysEat) { this.nutrition = nutrition; this.saturationModifier = saturationModifier; this.canAlwaysEat = canAlwaysEat; }

    public int m_38744_() { return nutrition; } // getNutrition
    public float m_38745_() { return saturationModifier; } // getSaturationModifier
    public boolean m_38747_() { return canAlwaysEat; } // canAlwaysEat
    public boolean m_38748_() { return false; } // isFastFood

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean canAlwaysEat;

        public Builder m_38760_(int nutrition) { this.nutrition = nutrition; return this; } // nutrition
        public Builder m_38758_(float modifier) { saturationModifier = modifier; return this; } // saturationMod
        public Builder m_38765_() { canAlwaysEat = true; return this; } // alwaysEat
        public FoodProperties m_38767_() { return new FoodProperties(nutrition, saturationModifier, canAlwaysEat); } // build
    }
}
