// Plain stand-in for the real net.minecraft.world.level.storage.loot.LootParams.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootParams {
    private final ServerLevel level;
    private final Map<LootContextParam<?>, Object> params;

    private LootParams(ServerLevel level, Map<LootContextParam<?>, Object> params) {
        this.level = level;
        this.params = Map.copyOf(params);
    }

    public ServerLevel level() { return level; }

    /**
     * An absent parameter gives null here, while the real method throws NoSuchElementException.
     */
    @SuppressWarnings("unchecked")
    public <T> T getParameter(LootContextParam<T> param) { return (T) params.get(param); }

    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();

        public Builder(ServerLevel level) { this.level = level; }

        public <T> Builder m_287286_(LootContextParam<T> param, T value) { // withParameter
            params.put(param, value);
            return this;
        }

        // Fails when a required parameter is missing or one is given that the set does not allow.
        public LootParams m_287235_(LootContextParamSet set) { // create
            for (LootContextParam<?> p : set.required()) if (!params.containsKey(p)) throw new IllegalArgumentException("Missing required loot parameter " + p.name());
            for (LootContextParam<?> p : params.keySet()) if (!set.allowed().contains(p)) throw new IllegalArgumentException("Loot parameter not allowed here: " + p.name());
            return new LootParams(level, params);
        }
    }
}
