// Plain stand-in for the real net.minecraft.world.level.biome.Biome.
package net.minecraft.world.level.biome;

public class Biome {
    private final float baseTemperature;
    private final MobSpawnSettings mobSettings;

    public Biome(float baseTemperature, MobSpawnSettings mobSettings) {
        this.baseTemperature = baseTemperature;
        this.mobSettings = mobSettings;
    }

    public float m_47554_() { return baseTemperature; } // getBaseTemperature
    public MobSpawnSettings m_47518_() { return mobSettings; } // getMobSettings
}
