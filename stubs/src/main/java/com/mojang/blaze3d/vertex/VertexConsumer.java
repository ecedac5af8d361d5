// Plain stand-in for the real com.mojang.blaze3d.vertex.VertexConsumer.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

// Takes vertices one attribute at a time; endVertex finishes the current one.
public interface VertexConsumer {
    VertexConsumer vertex(double x, double y, double z);
    VertexConsumer m_6122_(int red, int green, int blue, int alpha); // color
    VertexConsumer uv(float u, float v);
    VertexConsumer overlayCoords(int overlay);
    VertexConsumer uv2(int light);
    VertexConsumer normal(float x, float y, float z);
    void m_5752_(); // endVertex

    // A whole vertex in one call: position, colour, texture, overlay, light and normal.
    default void vertex(float x, float y, float z, float red, float green, float blue, float alpha, float u, float v, int overlay, int light, float nx, float ny, float nz) {
        vertex(x, y, z);
        m_6122_((int) (red * 255F), (int) (green * 255F), (int) (blue * 255F), (int) (alpha * 255F));
        uv(u, v).overlayCoords(overlay).uv2(light).normal(nx, ny, nz);
        m_5752_();
    }
    default VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) { // vertex
        Vector4f p = pose.transform(new Vector4f(x, y, z, 1.0F));
        return vertex(p.x(), p.y(), p.z());
    }
    default VertexConsumer m_252939_(Matrix3f normal, float x, float y, float z) { // normal
        Vector3f n = normal.transform(new Vector3f(x, y, z));
        return normal(n.x(), n.y(), n.z());
    }
}
