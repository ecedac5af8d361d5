package revival.spiderqueen.client;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import com.mojang.blaze3d.vertex.BufferBuilder;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

// Buffers that keep every vertex drawn into them (ending a batch empties nothing), by render type,
// and the render types asked for while an inventory preview is being drawn.
final class Drawn extends MultiBufferSource.BufferSource {
    final Map<RenderType, BufferBuilder> buffers = new HashMap<>();
    final Set<RenderType> inPreview = new HashSet<>();

    @Override public BufferBuilder m_6299_(RenderType type) { if (InventoryPreview.active()) inPreview.add(type); return buffers.computeIfAbsent(type, t -> new BufferBuilder()); }
    @Override public void m_109911_() {}
    int vertices() { return buffers.values().stream().mapToInt(b -> b.vertices().size()).sum(); }
    int vertices(String texture) { return buffers.entrySet().stream().filter(e -> String.valueOf(e.getKey().texture()).equals(texture)).mapToInt(e -> e.getValue().vertices().size()).sum(); }
}
