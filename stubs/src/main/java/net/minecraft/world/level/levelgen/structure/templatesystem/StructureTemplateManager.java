// Plain stand-in for the real net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

// Templates read from the data packs' data/<namespace>/structures/<path>.nbt, kept once loaded.
public class StructureTemplateManager {
    private final Map<ResourceLocation, Optional<StructureTemplate>> templates = new HashMap<>();
    private Map<ResourceLocation, List<byte[]>> files = Map.of();

    public void load(ResourceManager resources) { files = resources.listAll("structures", ".nbt"); }
    public Optional<StructureTemplate> m_230407_(ResourceLocation id) { return templates.computeIfAbsent(id, this::read); } // get

    // A missing template becomes a new empty one under that id.
    public StructureTemplate getOrCreate(ResourceLocation id) {
        Optional<StructureTemplate> found = m_230407_(id);
        if (found.isPresent()) return found.get();
        StructureTemplate created = new StructureTemplate();
        templates.put(id, Optional.of(created));
        return created;
    }

    private Optional<StructureTemplate> read(ResourceLocation id) {
        if (!files.containsKey(id)) return Optional.empty();
        try (InputStream in = new ByteArrayInputStream(files.get(id).get(0))) {
            StructureTemplate template = new StructureTemplate();
            // Older DataVersion tags are not updated before loading, unlike the real manager.
            template.load(NbtIo.readCompressed(in));
            return Optional.of(template);
        } catch (IOException e) {
            // A read failure throws here, while the real manager logs it and gives an empty
            // result.
            throw new UncheckedIOException(e);
        }
    }
}
