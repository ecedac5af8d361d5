// Plain stand-in for the real net.minecraft.server.ServerAdvancementManager.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

// The advancements read from data/<namespace>/advancements/<path>.json, each with the names of its criteria.
public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

    public Advancement m_136041_(ResourceLocation id) { return advancements.get(id); } // getAdvancement

    public void load(Map<ResourceLocation, JsonElement> jsons) { // replaces every advancement
        advancements.clear();
        jsons.forEach((id, json) -> {
            JsonObject object = json.getAsJsonObject();
            advancements.put(id, new Advancement(id, object.has("criteria") ? object.getAsJsonObject("criteria").keySet() : Set.of()));
        });
    }
}
