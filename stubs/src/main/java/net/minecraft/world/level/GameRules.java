// Plain stand-in for the real net.minecraft.world.level.GameRules.
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class GameRules {
    private static final Map<String, Key<?>> KEYS = new LinkedHashMap<>();
    public static final Key<BooleanValue> f_46132_ = register("mobGriefing", () -> new BooleanValue(true)); // RULE_MOBGRIEFING
    public static final Key<BooleanValue> f_46140_ = register("doDaylightCycle", () -> new BooleanValue(true)); // RULE_DAYLIGHT
    public static final Key<IntegerValue> f_151486_ = register("playersSleepingPercentage", () -> new IntegerValue(100)); // RULE_PLAYERS_SLEEPING_PERCENTAGE

    private final Map<Key<?>, Value<?>> rules = new LinkedHashMap<>();

    public GameRules() { KEYS.values().forEach(key -> rules.put(key, key.factory.get())); }

    private static <T extends Value<T>> Key<T> register(String id, Supplier<T> factory) {
        Key<T> key = new Key<>(id, factory);
        KEYS.put(id, key);
        return key;
    }

    @SuppressWarnings("unchecked")
    public <T extends Value<T>> T m_46170_(Key<T> key) { return (T) rules.get(key); } // getRule
    public boolean m_46207_(Key<BooleanValue> key) { return m_46170_(key).m_46223_(); } // getBoolean
    public int m_46215_(Key<IntegerValue> key) { return m_46170_(key).m_46288_(); } // getInt
    public static Key<?> byId(String id) { return KEYS.get(id); }

    public static final class Key<T extends Value<T>> {
        private final String id;
        private final Supplier<T> factory;

        Key(String id, Supplier<T> factory) { this.id = id; this.factory = factory; }
        public String m_46328_() { return id; } // getId
        @Override public String toString() { return id; }
    }

    public abstract static class Value<T extends Value<T>> {
        public abstract String serialize();
        public abstract void deserialize(String text);
    }

    public static class BooleanValue extends Value<BooleanValue> {
        private boolean value;

        public BooleanValue(boolean value) { this.value = value; }
        public boolean m_46223_() { return value; } // get
        public void m_46246_(boolean value, MinecraftServer server) { this.value = value; } // set
        @Override public String serialize() { return Boolean.toString(value); }
        @Override public void deserialize(String text) { value = Boolean.parseBoolean(text); }
    }

    public static class IntegerValue extends Value<IntegerValue> {
        private int value;

        public IntegerValue(int value) { this.value = value; }
        public int m_46288_() { return value; } // get
        public void m_151489_(int value, MinecraftServer server) { this.value = value; } // set
        @Override public String serialize() { return Integer.toString(value); }
        @Override public void deserialize(String text) { try { value = Integer.parseInt(text); } catch (NumberFormatException ignored) {} }
    }
}
