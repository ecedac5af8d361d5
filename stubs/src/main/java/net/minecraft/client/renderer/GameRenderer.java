// Plain stand-in for the real net.minecraft.client.renderer.GameRenderer.
package net.minecraft.client.renderer;

// The frame renderer; the stand-in keeps the held-item renderer it owns.
public class GameRenderer {
    public final ItemInHandRenderer f_109055_; // itemInHandRenderer

    public GameRenderer(ItemInHandRenderer itemInHandRenderer) { f_109055_ = itemInHandRenderer; }
}
