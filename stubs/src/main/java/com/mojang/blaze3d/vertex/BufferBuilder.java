// Plain stand-in for the real com.mojang.blaze3d.vertex.BufferBuilder.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

// Collects finished vertices (position, packed ARGB colour, texture, overlay, light, normal) until cleared.
public class BufferBuilder implements VertexConsumer {
    public record Vertex(float x, float y, float z, int color, float u, float v, int overlay, int light, float nx, float ny, float nz) {}

    /**
     * Keeps each finished vertex as a record in a list, where the real builder writes vertices as
     * bytes into a buffer in its vertex format.
     */
    private final List<Vertex> vertices = new ArrayList<>();
    private float x, y, z, u, v, nx, ny, nz;
    private int color = 0xFFFFFFFF, overlay, light;

    @Override public VertexConsumer vertex(double x, double y, double z) { this.x = (float) x; this.y = (float) y; this.z = (float) z; return this; }
    @Override public VertexConsumer m_6122_(int red, int green, int blue, int alpha) { color = alpha << 24 | red << 16 | green << 8 | blue; return this; }
    @Override public VertexConsumer uv(float u, float v) { this.u = u; this.v = v; return this; }
    @Override public VertexConsumer overlayCoords(int overlay) { this.overlay = overlay; return this; }
    @Override public VertexConsumer uv2(int light) { this.light = light; return this; }
    @Override public VertexConsumer normal(float x, float y, float z) { nx = x; ny = y; nz = z; return this; }
    @Override public void m_5752_() { vertices.add(new Vertex(x, y, z, color, u, v, overlay, light, nx, ny, nz)); }

    public List<Vertex> vertices() { return vertices; }
    public void clear() { vertices.clear(); }
}
