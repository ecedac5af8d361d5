// Plain stand-in for the real net.minecraft.tags.TagLoader.
package net.minecraft.tags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

// Reads data/<namespace>/tags/<folder>/<path>.json of every root and binds each TagKey to its values.
// A tag merges the files of all roots unless one says "replace"; "#id" entries pull in another tag;
// entries {"id", "required": false} may be absent; unknown ids are reported and left out.
public class TagLoader<T> {
    private static final Map<ResourceKey<?>, Set<TagKey<?>>> BOUND = new HashMap<>();
    private final ResourceKey<? extends Registry<T>> registry;
    private final Function<ResourceLocation, T> lookup;
    private final Map<ResourceLocation, List<JsonElement>> entries = new HashMap<>();
    private final Map<ResourceLocation, Set<T>> resolved = new HashMap<>();

    private TagLoader(ResourceKey<? extends Registry<T>> registry, Function<ResourceLocation, T> lookup) { this.registry = registry; this.lookup = lookup; }

    public static <T> void load(ResourceManager resources, String folder, ResourceKey<? extends Registry<T>> registry, Function<ResourceLocation, T> lookup) {
        TagLoader<T> loader = new TagLoader<>(registry, lookup);
        resources.listAll("tags/" + folder, ".json").forEach((id, contents) -> {
            List<JsonElement> values = new ArrayList<>();
            for (int i = contents.size() - 1; i >= 0; i--) { // the first root last, so it may replace the others
                JsonObject json = ResourceManager.parse(id, contents.get(i)).getAsJsonObject();
                if (json.has("replace") && json.get("replace").getAsBoolean()) values.clear();
                // Only "replace" and "values" are read; Forge's "remove" list in tag files is
                // ignored here.
                if (json.has("values")) json.getAsJsonArray("values").forEach(values::add);
            }
            loader.entries.put(id, values);
        });
        Set<TagKey<?>> bound = new HashSet<>();
        for (ResourceLocation id : loader.entries.keySet()) {
            TagKey<T> tag = TagKey.m_203882_(registry, id);
            tag.bind(loader.resolve(id, new HashSet<>()));
            bound.add(tag);
        }
        synchronized (BOUND) { // a reload empties the tags that are gone
            for (TagKey<?> old : BOUND.getOrDefault(registry, Set.of())) if (!bound.contains(old)) old.bind(List.of());
            BOUND.put(registry, bound);
        }
    }

    private Set<T> resolve(ResourceLocation id, Set<ResourceLocation> visiting) {
        Set<T> done = resolved.get(id);
        if (done != null) return done;
        if (!visiting.add(id)) throw new IllegalStateException("Tag " + id + " in " + registry.m_135782_() + " contains itself");
        Set<T> values = new LinkedHashSet<>();
        for (JsonElement entry : entries.getOrDefault(id, List.of())) {
            boolean required = !entry.isJsonObject() || !entry.getAsJsonObject().has("required") || entry.getAsJsonObject().get("required").getAsBoolean();
            String name = entry.isJsonObject() ? entry.getAsJsonObject().get("id").getAsString() : entry.getAsString();
            // A missing required entry or tag is only printed and skipped here; the game instead
            // logs an error and leaves the whole tag out.
            if (name.startsWith("#")) {
                ResourceLocation other = new ResourceLocation(name.substring(1));
                if (entries.containsKey(other)) values.addAll(resolve(other, visiting));
                else if (required) System.err.println("Tag " + id + " in " + registry.m_135782_() + " names the missing tag " + name);
            } else {
                T value = lookup.apply(new ResourceLocation(name));
                if (value != null) values.add(value);
                else if (required) System.err.println("Tag " + id + " in " + registry.m_135782_() + " names the unknown " + name);
            }
        }
        visiting.remove(id);
        resolved.put(id, values);
        return values;
    }
}
