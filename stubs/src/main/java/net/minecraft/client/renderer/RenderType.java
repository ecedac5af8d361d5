// Plain stand-in for the real net.minecraft.client.renderer.RenderType.
package net.minecraft.client.renderer;

import java.util.Objects;
import net.minecraft.resources.ResourceLocation;

// A named way of drawing and the texture it draws with; the stand-in keeps only those two.
public class RenderType {
    private static final RenderType LINES = new RenderType("lines", null);
    private final String name;
    private final ResourceLocation texture;

    protected RenderType(String name, ResourceLocation texture) { this.name = name; this.texture = texture; }

    public static RenderType m_110504_() { return LINES; } // lines
    public static RenderType m_110458_(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull", texture); } // entityCutoutNoCull
    public static RenderType m_110452_(ResourceLocation texture) { return new RenderType("entity_cutout", texture); } // entityCutout
    public static RenderType m_110488_(ResourceLocation texture) { return new RenderType("eyes", texture); } // eyes
    public static RenderType armorCutoutNoCull(ResourceLocation texture) { return new RenderType("armor_cutout_no_cull", texture); }

    public ResourceLocation texture() { return texture; }
    /**
     * Equality looks only at name and texture, so equal calls share one buffer; the game's render
     * types also carry vertex format and draw state.
     */
    @Override public boolean equals(Object o) { return o instanceof RenderType t && name.equals(t.name) && Objects.equals(texture, t.texture); }
    @Override public int hashCode() { return Objects.hash(name, texture); }
    @Override public String toString() { return texture == null ? name : name + "[" + texture + "]"; }
}
