// Plain stand-in for the real com.mojang.blaze3d.pipeline.RenderTarget.
package com.mojang.blaze3d.pipeline;

// A frame buffer of a size; nothing is drawn into it, so it stays blank.
public class RenderTarget {
    public final int width, height;

    public RenderTarget(int width, int height) { this.width = width; this.height = height; }
}
