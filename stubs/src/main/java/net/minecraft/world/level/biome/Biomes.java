// Plain stand-in for the real net.minecraft.world.level.biome.Biomes.
package net.minecraft.world.level.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Only two keys are declared here, whereas Minecraft's declares every vanilla biome.
 */
public class Biomes {
    public static final ResourceKey<Biome> f_48202_ = key("plains");
    public static final ResourceKey<Biome> f_48174_ = key("ocean");

    private static ResourceKey<Biome> key(String name) { return ResourceKey.create(Registries.f_256952_, new ResourceLocation("minecraft", name)); }
}
