// Plain stand-in for the real net.minecraft.world.food.FoodProperties.
package net.minecraft.world.food;

public class FoodProperties {
    private final int nutrition;
    private final boolean canAlwaysEat;

    /**
     * Only these two values are kept, while the real FoodProperties also holds saturation, meat,
     * fast-eating and effects.
     */
    FoodProperties(int nutrition, boolean canAlwaysEat) { this.nutrition = nutrition; this.canAlwaysEat = canAlwaysEat; }

    public int m_38744_() { return nutrition; } // getNutrition
    public boolean m_38747_() { return canAlwaysEat; } // canAlwaysEat

    public static class Builder {
        private int nutrition;
        private boolean canAlwaysEat;

        public Builder m_38760_(int nutrition) { this.nutrition = nutrition; return this; } // nutrition
        public Builder m_38758_(float modifier) { return this; } // saturationMod; no saturation is kept
        public Builder m_38765_() { canAlwaysEat = true; return this; } // alwaysEat
        public FoodProperties m_38767_() { return new FoodProperties(nutrition, canAlwaysEat); } // build
    }
}
