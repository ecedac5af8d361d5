// Plain stand-in for the real net.minecraft.client.renderer.texture.OverlayTexture.
package net.minecraft.client.renderer.texture;

// Packs the overlay coordinates: u the white flash, v 3 for the red hurt tint and 10 for none.
public class OverlayTexture {
    public static final int f_118083_ = pack(0, false); // NO_OVERLAY

    public static int pack(int u, boolean hurt) { return u | (hurt ? 3 : 10) << 16; }
}
