// Plain stand-in for the real net.minecraft.util.datafix.fixes.BlockStateData.
package net.minecraft.util.datafix.fixes;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Dynamic;
import com.mojang.serialization.JsonOps;

// The old numeric block states (id * 16 + meta) and the named states they became. No table is bundled
// here: a state is known only once registered, and an unknown number reads as air, as the game reads it.
public class BlockStateData {
    private static final Map<Integer, JsonObject> BY_ID = new HashMap<>();

    // state is the named state as JSON, e.g. {"Name":"minecraft:stone"}.
    public static void register(int id, String state) { BY_ID.put(id, JsonParser.parseString(state).getAsJsonObject()); }

    public static Dynamic<?> m_14952_(int id) { // getTag
        JsonObject state = BY_ID.get(id);
        if (state == null) { state = new JsonObject(); state.addProperty("Name", "minecraft:air"); }
        return new Dynamic<>(JsonOps.INSTANCE, state.deepCopy());
    }
}
