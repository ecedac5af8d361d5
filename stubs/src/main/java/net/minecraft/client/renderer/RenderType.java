// Plain stand-in for the real net.minecraft.client.renderer.RenderType.
package net.minecraft.client.renderer;

// A named way of drawing; the stand-in keeps only the name.
public class RenderType {
    private static final RenderType LINES = new RenderType("lines");
    private final String name;

    protected RenderType(String name) { this.name = name; }

    public static RenderType m_110504_() { return LINES; } // lines
    @Override public String toString() { return name; }
}
