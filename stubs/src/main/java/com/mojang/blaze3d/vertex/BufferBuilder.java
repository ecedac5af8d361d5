// Plain stand-in for the real com.mojang.blaze3d.vertex.BufferBuilder.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

// Collects finished vertices (position, packed ARGB colour, normal) until cleared.
public class BufferBuilder implements VertexConsumer {
    public record Vertex(float x, float y, float z, int color, float nx, float ny, float nz) {}

    private final List<Vertex> vertices = new ArrayList<>();
    private float x, y, z, nx, ny, nz;
    private int color = 0xFFFFFFFF;

    @Override public VertexConsumer vertex(float x, float y, float z) { this.x = x; this.y = y; this.z = z; return this; }
    @Override public VertexConsumer m_6122_(int red, int green, int blue, int alpha) { color = alpha << 24 | red << 16 | green << 8 | blue; return this; }
    @Override public VertexConsumer normal(float x, float y, float z) { nx = x; ny = y; nz = z; return this; }
    @Override public void m_5752_() { vertices.add(new Vertex(x, y, z, color, nx, ny, nz)); }

    public List<Vertex> vertices() { return vertices; }
    public void clear() { vertices.clear(); }
}
