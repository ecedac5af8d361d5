// Plain stand-in for the real net.minecraft.world.level.biome.Biome.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;

public class Biome {
    private final float baseTemperature;
    private final MobSpawnSettings mobSettings;
    private final List<ResourceLocation> features = new ArrayList<>(); // the placed features decorating it

    public Biome(float baseTemperature, MobSpawnSettings mobSettings) {
        this.baseTemperature = baseTemperature;
        this.mobSettings = mobSettings;
    }

    public float m_47554_() { return baseTemperature; } // getBaseTemperature
    public MobSpawnSettings m_47518_() { return mobSettings; } // getMobSettings
    /**
     * Minecraft keeps features in a biome's generation settings, but this returns the biome's own
     * live list.
     */
    public List<ResourceLocation> features() { return features; }
}
