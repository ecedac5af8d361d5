// Plain stand-in for the real net.minecraft.client.renderer.texture.OverlayTexture.
package net.minecraft.client.renderer.texture;

// The overlay coordinates a vertex carries; nothing is tinted here, so there is only "no overlay".
public class OverlayTexture {
    public static final int f_118083_ = 0; // NO_OVERLAY
}
