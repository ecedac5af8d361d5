// Plain stand-in for the real com.mojang.blaze3d.vertex.PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

// A stack of transforms; the last entry is the one in use.
public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() { poses.add(new Pose(new Matrix4f(), new Matrix3f())); }

    public Pose m_85850_() { return poses.getLast(); } // last
    public void m_85836_() { Pose last = poses.getLast(); poses.add(new Pose(new Matrix4f(last.pose), new Matrix3f(last.normal))); } // pushPose
    public void m_85849_() { if (poses.size() == 1) throw new IllegalStateException("Pose stack underflow"); poses.removeLast(); } // popPose
    public void m_85837_(double x, double y, double z) { m_252880_((float) x, (float) y, (float) z); } // translate
    public void m_252880_(float x, float y, float z) { poses.getLast().pose.translate(x, y, z); } // translate

    // Normals take the inverse scale (users normalise them); a flat (zero) axis leaves them as they are.
    public void m_85841_(float x, float y, float z) { // scale
        Pose last = poses.getLast();
        last.pose.scale(x, y, z);
        if (x != 0 && y != 0 && z != 0) last.normal.scale(1F / x, 1F / y, 1F / z);
    }

    public void m_252781_(Quaternionf rotation) { Pose last = poses.getLast(); last.pose.rotate(rotation); last.normal.rotate(rotation); } // mulPose

    public static final class Pose {
        private final Matrix4f pose;
        private final Matrix3f normal;

        Pose(Matrix4f pose, Matrix3f normal) { this.pose = pose; this.normal = normal; }
        public Matrix4f m_252922_() { return pose; } // pose
        public Matrix3f m_252943_() { return normal; } // normal
    }
}
