// Plain stand-in for the real net.minecraft.client.renderer.texture.TextureAtlasSprite.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

// One image placed in an atlas.
public class TextureAtlasSprite {
    private final ResourceLocation atlasLocation;
    private final SpriteContents contents;

    public TextureAtlasSprite(ResourceLocation atlasLocation, SpriteContents contents) { this.atlasLocation = atlasLocation; this.contents = contents; }

    public SpriteContents m_245424_() { return contents; } // contents
}
