// Plain stand-in for the real net.minecraft.client.renderer.texture.TextureAtlas.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

// Holds a sprite for each texture the resources hold: the sprite <ns>:<path> is the image
// assets/<ns>/textures/<path>.png on the classpath. Any other name gives the missing sprite.
public class TextureAtlas {
    private final ResourceLocation location;
    private final Map<ResourceLocation, TextureAtlasSprite> sprites = new HashMap<>();
    private final TextureAtlasSprite missing;

    public TextureAtlas(ResourceLocation location) { this.location = location; missing = new TextureAtlasSprite(location, new SpriteContents(MissingTextureAtlasSprite.m_118071_())); }

    public TextureAtlasSprite getSprite(ResourceLocation name) {
        return sprites.computeIfAbsent(name, n -> TextureAtlas.class.getClassLoader().getResource("assets/" + n.m_135827_() + "/textures/" + n.m_135815_() + ".png") == null
                ? missing : new TextureAtlasSprite(location, new SpriteContents(n)));
    }
}
