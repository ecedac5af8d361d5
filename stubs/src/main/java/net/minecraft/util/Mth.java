// Plain stand-in for the real net.minecraft.util.Mth.
package net.minecraft.util;

public class Mth {
    public static float m_14031_(float a) { return (float) Math.sin(a); } // sin
    public static float m_14089_(float a) { return (float) Math.cos(a); } // cos
    public static float m_14179_(float delta, float a, float b) { return a + delta * (b - a); } // lerp
    public static float m_14189_(float delta, float a, float b) { float d = (b - a) % 360; if (d >= 180) d -= 360; if (d < -180) d += 360; return a + delta * d; } // rotLerp
}
