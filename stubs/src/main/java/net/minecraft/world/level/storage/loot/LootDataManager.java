// Plain stand-in for the real net.minecraft.world.level.storage.loot.LootDataManager.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonElement;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

// The loot tables read from data/<namespace>/loot_tables/<path>.json; an unknown id has the empty table.
public class LootDataManager {
    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

    public LootTable m_278676_(ResourceLocation id) { return tables.getOrDefault(id, LootTable.EMPTY); } // getLootTable

    public void load(Map<ResourceLocation, JsonElement> jsons) { // replaces every table
        tables.clear();
        jsons.forEach((id, json) -> tables.put(id, new LootTable(json.getAsJsonObject())));
    }
}
