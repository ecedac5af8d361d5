// Plain stand-in for the real net.minecraft.world.level.GameRules.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class GameRules {
    private static final List<Key<?>> KEYS = new ArrayList<>();
    public static final Key<BooleanValue> f_46132_ = register(() -> new BooleanValue(true)); // RULE_MOBGRIEFING
    public static final Key<BooleanValue> f_46140_ = register(() -> new BooleanValue(true)); // RULE_DAYLIGHT
    public static final Key<IntegerValue> f_151486_ = register(() -> new IntegerValue(100)); // RULE_PLAYERS_SLEEPING_PERCENTAGE

    private final Map<Key<?>, Value<?>> rules = new LinkedHashMap<>();

    public GameRules() { KEYS.forEach(key -> rules.put(key, key.factory.get())); }

    private static <T extends Value<T>> Key<T> register(Supplier<T> factory) {
        Key<T> key = new Key<>(factory);
        KEYS.add(key);
        return key;
    }

    @SuppressWarnings("unchecked")
    public <T extends Value<T>> T m_46170_(Key<T> key) { return (T) rules.get(key); } // getRule
    public boolean m_46207_(Key<BooleanValue> key) { return m_46170_(key).m_46223_(); } // getBoolean
    public int m_46215_(Key<IntegerValue> key) { return m_46170_(key).m_46288_(); } // getInt

    /**
     * Keys carry no name or category here, so rules cannot be looked up or saved by name.
     */
    public static final class Key<T extends Value<T>> {
        private final Supplier<T> factory;

        Key(Supplier<T> factory) { this.factory = factory; }
    }

    public abstract static class Value<T extends Value<T>> {}

    public static class BooleanValue extends Value<BooleanValue> {
        private boolean value;

        public BooleanValue(boolean value) { this.value = value; }
        public boolean m_46223_() { return value; } // get
        /**
         * Ignores the server, so no change callback runs, unlike the real rule.
         */
        public void m_46246_(boolean value, MinecraftServer server) { this.value = value; } // set
    }

    public static class IntegerValue extends Value<IntegerValue> {
        private int value;

        public IntegerValue(int value) { this.value = value; }
        public int m_46288_() { return value; } // get
    }
}
