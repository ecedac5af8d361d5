// Plain stand-in for the real net.minecraft.client.model.geom.PartPose.
package net.minecraft.client.model.geom;

// A part's pivot (in 1/16 block) and its rotation about X, Y and Z (radians).
public class PartPose {
    public static final PartPose f_171404_ = new PartPose(0, 0, 0, 0, 0, 0); // ZERO
    public final float f_171405_, f_171406_, f_171407_; // x, y, z
    public final float xRot, yRot, zRot;

    private PartPose(float x, float y, float z, float xRot, float yRot, float zRot) { f_171405_ = x; f_171406_ = y; f_171407_ = z; this.xRot = xRot; this.yRot = yRot; this.zRot = zRot; }

    public static PartPose m_171419_(float x, float y, float z) { return new PartPose(x, y, z, 0, 0, 0); } // offset
    public static PartPose m_171430_(float xRot, float yRot, float zRot) { return new PartPose(0, 0, 0, xRot, yRot, zRot); } // rotation
    public static PartPose m_171423_(float x, float y, float z, float xRot, float yRot, float zRot) { return new PartPose(x, y, z, xRot, yRot, zRot); } // offsetAndRotation
}
