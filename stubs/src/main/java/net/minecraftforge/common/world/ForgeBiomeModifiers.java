// Plain stand-in for the real net.minecraftforge.common.world.ForgeBiomeModifiers.
package net.minecraftforge.common.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraftforge.registries.ForgeRegistries;

// The biome modifiers of data/<namespace>/forge/biome_modifier/*.json, applied once to the server's biomes:
// forge:add_spawns adds spawner entries (in the entity type's category), forge:add_features adds placed features.
// "biomes" is a biome id, a #biome tag or a list of ids.
public class ForgeBiomeModifiers {
    public static void apply(Map<ResourceLocation, JsonElement> modifiers, MappedRegistry<Biome> registry) {
        modifiers.forEach((id, element) -> {
            JsonObject json = element.getAsJsonObject();
            String type = json.get("type").getAsString();
            switch (type) {
                case "forge:add_spawns" -> {
                    for (JsonElement s : list(json.get("spawners"))) {
                        MobSpawnSettings.SpawnerData data = spawner(id, s.getAsJsonObject());
                        for (Biome biome : biomes(id, json.get("biomes"), registry)) biome.m_47518_().addSpawn(data.f_48404_.m_20674_(), data);
                    }
                }
                // Forge also reads a required "step" field and adds each feature to that
                // generation step, but this stub ignores the step.
                case "forge:add_features" -> {
                    for (Biome biome : biomes(id, json.get("biomes"), registry))
                        for (JsonElement feature : list(json.get("features"))) {
                            ResourceLocation placed = new ResourceLocation(feature.getAsString());
                            // Skips a feature the biome already lists, so a repeated id is added
                            // once.
                            if (!biome.features().contains(placed)) biome.features().add(placed);
                        }
                }
                // Forge rejects an unknown type when it decodes the modifier, while this stub only
                // logs it and goes on. Real Forge types such as forge:remove_features and
                // forge:remove_spawns also end up here.
                default -> System.err.println("Biome modifier " + id + " has the unsupported type " + type);
            }
        });
    }

    // {"type": entity type, "weight", "minCount", "maxCount"}, as in biome files and modifiers.
    public static MobSpawnSettings.SpawnerData spawner(ResourceLocation source, JsonObject json) {
        EntityType<?> entity = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(json.get("type").getAsString()));
        if (entity == null) throw new IllegalStateException(source + " names the unknown entity type " + json.get("type").getAsString());
        return new MobSpawnSettings.SpawnerData(entity, json.get("weight").getAsInt(), json.get("minCount").getAsInt(), json.get("maxCount").getAsInt());
    }

    private static List<JsonElement> list(JsonElement json) {
        List<JsonElement> list = new ArrayList<>();
        if (json.isJsonArray()) json.getAsJsonArray().forEach(list::add); else list.add(json);
        return list;
    }

    private static List<Biome> biomes(ResourceLocation id, JsonElement json, MappedRegistry<Biome> registry) {
        List<Biome> biomes = new ArrayList<>();
        if (json.isJsonPrimitive() && json.getAsString().startsWith("#")) {
            TagKey<Biome> tag = TagKey.m_203882_(Registries.f_256952_, new ResourceLocation(json.getAsString().substring(1)));
            for (Holder.Reference<Biome> holder : registry.holders()) if (holder.m_203656_(tag)) biomes.add(holder.m_203334_());
        } else for (JsonElement name : list(json)) {
            ResourceKey<Biome> key = ResourceKey.create(Registries.f_256952_, new ResourceLocation(name.getAsString()));
            biomes.add(registry.getHolder(key).orElseThrow(() -> new IllegalStateException("Biome modifier " + id + " names the unknown biome " + key.m_135782_())).m_203334_());
        }
        return biomes;
    }
}
