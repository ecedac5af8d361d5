// Plain stand-in for the real net.minecraft.client.model.geom.builders.CubeListBuilder.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

// Collects a part's boxes; the texture offset and mirroring apply to the boxes added after them.
public class CubeListBuilder {
    private final List<CubeDefinition> cubes = new ArrayList<>();
    private int texU, texV;
    private boolean mirror;

    public static CubeListBuilder m_171558_() { return new CubeListBuilder(); } // create
    public CubeListBuilder m_171514_(int u, int v) { texU = u; texV = v; return this; } // texOffs
    public CubeListBuilder m_171480_() { return m_171555_(true); } // mirror
    public CubeListBuilder m_171555_(boolean mirror) { this.mirror = mirror; return this; } // mirror
    public CubeListBuilder m_171481_(float x, float y, float z, float width, float height, float depth) { return m_171488_(x, y, z, width, height, depth, CubeDeformation.NONE); } // addBox
    public CubeListBuilder m_171488_(float x, float y, float z, float width, float height, float depth, CubeDeformation grow) { // addBox
        cubes.add(new CubeDefinition(texU, texV, x, y, z, width, height, depth, grow, mirror));
        return this;
    }
    public List<CubeDefinition> cubes() { return List.copyOf(cubes); }
}
