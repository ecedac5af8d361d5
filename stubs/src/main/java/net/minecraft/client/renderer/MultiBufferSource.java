// Plain stand-in for the real net.minecraft.client.renderer.MultiBufferSource.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type); // getBuffer

    // One buffer per render type; ending a batch draws nothing and empties that buffer.
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, BufferBuilder> buffers = new LinkedHashMap<>();

        @Override public BufferBuilder m_6299_(RenderType type) { return buffers.computeIfAbsent(type, t -> new BufferBuilder()); } // getBuffer
        public void m_109912_(RenderType type) { BufferBuilder buffer = buffers.get(type); if (buffer != null) buffer.clear(); } // endBatch
        public void m_109911_() { buffers.keySet().forEach(this::m_109912_); } // endBatch: ends every batch
    }
}
