// Plain stand-in for the real net.minecraft.client.model.geom.ModelPart.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.joml.Vector4f;

// A baked part: its boxes, its pose (pivot in 1/16 block, rotation in radians), visibility and named children.
// Rendering emits every visible box's vertices, transformed by the pose stack, to the consumer given.
public final class ModelPart {
    public float f_104200_, f_104201_, f_104202_; // x, y, z
    public float f_104203_, f_104204_, f_104205_; // xRot, yRot, zRot
    public boolean f_104207_ = true; // visible
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.f_171404_;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) { this.cubes = cubes; this.children = children; }

    public ModelPart m_171324_(String name) { // getChild
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }
    public boolean m_233562_(String name) { return children.containsKey(name); } // hasChild
    public Stream<ModelPart> m_171331_() { return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_)); } // getAllParts

    public PartPose m_171308_() { return PartPose.m_171423_(f_104200_, f_104201_, f_104202_, f_104203_, f_104204_, f_104205_); } // storePose
    public void setInitialPose(PartPose pose) { initialPose = pose; }
    public void loadPose(PartPose pose) { f_104200_ = pose.f_171405_; f_104201_ = pose.f_171406_; f_104202_ = pose.f_171407_; f_104203_ = pose.xRot; f_104204_ = pose.yRot; f_104205_ = pose.zRot; }
    public void m_233569_() { loadPose(initialPose); } // resetPose
    public void m_104227_(float x, float y, float z) { f_104200_ = x; f_104201_ = y; f_104202_ = z; } // setPos
    public void m_104315_(ModelPart other) { // copyFrom
        f_104203_ = other.f_104203_; f_104204_ = other.f_104204_; f_104205_ = other.f_104205_;
        f_104200_ = other.f_104200_; f_104201_ = other.f_104201_; f_104202_ = other.f_104202_;
    }

    /**
     * This stub only translates and rotates; the real part also scales the pose when any of its x,
     * y or z scales differs from 1.
     */
    public void m_104299_(PoseStack pose) { // translateAndRotate
        pose.m_252880_(f_104200_ / 16F, f_104201_ / 16F, f_104202_ / 16F);
        if (f_104203_ != 0 || f_104204_ != 0 || f_104205_ != 0) pose.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
    }

    public void m_104301_(PoseStack pose, VertexConsumer out, int light, int overlay) { m_104306_(pose, out, light, overlay, 1F, 1F, 1F, 1F); } // render
    public void m_104306_(PoseStack pose, VertexConsumer out, int light, int overlay, float red, float green, float blue, float alpha) { // render
        if (!f_104207_ || cubes.isEmpty() && children.isEmpty()) return;
        pose.m_85836_();
        m_104299_(pose);
        for (Cube cube : cubes) cube.emit(pose.m_85850_(), out, light, overlay, red, green, blue, alpha);
        for (ModelPart child : children.values()) child.m_104306_(pose, out, light, overlay, red, green, blue, alpha);
        pose.m_85849_();
    }

    // A box as six four-cornered faces, each with its texture coordinates (0..1) and outward normal.
    public static final class Cube {
        // corner bits: 1 = max x, 2 = max y, 4 = max z; texture rectangle index into the box unwrap
        private static final int[][] FACES = {{0, 1, 5, 4, 0}, {6, 7, 3, 2, 1}, {4, 0, 2, 6, 2}, {0, 1, 3, 2, 3}, {1, 5, 7, 3, 4}, {5, 4, 6, 7, 5}};
        private static final float[][] NORMALS = {{0, -1, 0}, {0, 1, 0}, {-1, 0, 0}, {0, 0, -1}, {1, 0, 0}, {0, 0, 1}};
        private final float[][] corners = new float[8][];
        private final float[][] uvs = new float[6][];

        public Cube(int texU, int texV, float x, float y, float z, float width, float height, float depth, float growX, float growY, float growZ, boolean mirror, float texWidth, float texHeight) {
            for (int i = 0; i < 8; i++) corners[i] = new float[]{(i & 1) != 0 ? x + width + growX : x - growX, (i & 2) != 0 ? y + height + growY : y - growY, (i & 4) != 0 ? z + depth + growZ : z - growZ};
            // The usual box unwrap from the offset: top and bottom above, then west, north, east, south in a row.
            float u = texU, v = texV, w = width, h = height, d = depth;
            float[][] rects = {{u + d, v, u + d + w, v + d}, {u + d + w, v, u + d + w + w, v + d}, {u, v + d, u + d, v + d + h},
                    {u + d, v + d, u + d + w, v + d + h}, {u + d + w, v + d, u + d + w + d, v + d + h}, {u + d + w + d, v + d, u + d + w + d + w, v + d + h}};
            if (mirror) { float[] west = rects[2]; rects[2] = rects[4]; rects[4] = west; }
            for (int f = 0; f < 6; f++) {
                float[] r = rects[FACES[f][4]];
                uvs[f] = mirror ? new float[]{r[2] / texWidth, r[1] / texHeight, r[0] / texWidth, r[3] / texHeight}
                        : new float[]{r[0] / texWidth, r[1] / texHeight, r[2] / texWidth, r[3] / texHeight};
            }
        }

        void emit(PoseStack.Pose pose, VertexConsumer out, int light, int overlay, float red, float green, float blue, float alpha) {
            Matrix4f matrix = pose.m_252922_();
            Matrix3f normals = pose.m_252943_();
            for (int f = 0; f < 6; f++) {
                Vector3f n = normals.transform(new Vector3f(NORMALS[f]));
                if (n.lengthSquared() > 0) n.normalize();
                float[] uv = uvs[f];
                for (int k = 0; k < 4; k++) {
                    float[] c = corners[FACES[f][k]];
                    Vector4f p = matrix.transform(new Vector4f(c[0] / 16F, c[1] / 16F, c[2] / 16F, 1F));
                    out.vertex(p.x(), p.y(), p.z(), red, green, blue, alpha, k == 0 || k == 3 ? uv[0] : uv[2], k < 2 ? uv[1] : uv[3], overlay, light, n.x(), n.y(), n.z());
                }
            }
        }
    }
}
