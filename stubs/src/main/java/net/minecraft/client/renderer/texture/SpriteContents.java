// Plain stand-in for the real net.minecraft.client.renderer.texture.SpriteContents.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

// A sprite's image: its name (the texture path without "textures/" and ".png").
public class SpriteContents {
    private final ResourceLocation name;

    public SpriteContents(ResourceLocation name) { this.name = name; }

    public ResourceLocation m_246162_() { return name; } // name
}
