// Plain stand-in for the real net.minecraft.network.syncher.SynchedEntityData.
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> NEXT_ID = new HashMap<>();
    private final Entity entity;
    private final Map<Integer, DataItem<?>> items = new HashMap<>();
    private boolean dirty;

    public SynchedEntityData(Entity entity) { this.entity = entity; }

    // Ids count on from the nearest superclass that defined any, so a class and its ancestors never share one.
    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) { // defineId
        int id = 0;
        for (Class<?> c = owner; c != null; c = c.getSuperclass()) if (NEXT_ID.containsKey(c)) { id = NEXT_ID.get(c); break; }
        // No upper bound is checked here; the game rejects ids above 254.
        NEXT_ID.put(owner, id + 1);
        return new EntityDataAccessor<>(id, serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) { // define
        if (items.containsKey(key.id())) throw new IllegalArgumentException("Duplicate id value for " + key.id() + "!");
        items.put(key.id(), new DataItem<>(key, value));
    }
    public boolean m_285897_(EntityDataAccessor<?> key) { return items.containsKey(key.id()); } // hasItem
    @SuppressWarnings("unchecked")
    private <T> DataItem<T> item(EntityDataAccessor<T> key) {
        DataItem<?> item = items.get(key.id());
        if (item == null) throw new IllegalArgumentException("Unknown data key " + key.id() + " for " + entity);
        return (DataItem<T>) item;
    }
    public <T> T m_135370_(EntityDataAccessor<T> key) { return item(key).value; } // get
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) { // set
        DataItem<T> item = item(key);
        if (Objects.equals(item.value, value)) return;
        item.value = value;
        item.dirty = dirty = true;
        entity.m_7350_(key);
    }
    // The changed entries, for sending to clients; clears the dirty flags.
    public List<DataValue<?>> packDirty() {
        // An empty list when nothing changed, where the game's packDirty gives null.
        List<DataValue<?>> out = new ArrayList<>();
        if (dirty) for (DataItem<?> item : items.values()) if (item.dirty) { item.dirty = false; out.add(item.pack()); }
        dirty = false;
        return out;
    }
    // Every entry, for a client that starts tracking the entity.
    public List<DataValue<?>> packAll() { return items.values().stream().<DataValue<?>>map(DataItem::pack).toList(); }
    // Applies entries received from the server.
    @SuppressWarnings("unchecked")
    public void assignValues(List<DataValue<?>> values) {
        for (DataValue<?> v : values) {
            DataItem<Object> item = (DataItem<Object>) items.get(v.id());
            // The received value's serializer is not compared with the key's here; the game checks
            // it and throws on a mismatch.
            if (item != null) { item.value = v.value(); entity.m_7350_(item.key); }
        }
    }

    private static final class DataItem<T> {
        final EntityDataAccessor<T> key;
        T value;
        boolean dirty;
        DataItem(EntityDataAccessor<T> key, T value) { this.key = key; this.value = value; }
        DataValue<T> pack() { return new DataValue<>(key.id(), key.serializer(), value); }
    }

    public record DataValue<T>(int id, EntityDataSerializer<T> serializer, T value) {
    }
}
