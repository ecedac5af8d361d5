// Plain stand-in for the real net.minecraft.client.renderer.texture.TextureAtlas.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

// Holds a sprite for each texture the resources hold: the sprite <ns>:<path> is the image
// assets/<ns>/textures/<path>.png on the classpath. Any other name gives the missing sprite.
public class TextureAtlas {
    private final Map<ResourceLocation, TextureAtlasSprite> sprites = new HashMap<>();
    private final TextureAtlasSprite missing = new TextureAtlasSprite(new SpriteContents(MissingTextureAtlasSprite.m_118071_()));

    public TextureAtlasSprite getSprite(ResourceLocation name) {
        return sprites.computeIfAbsent(name, n -> TextureAtlas.class.getClassLoader().getResource("assets/" + n.m_135827_() + "/textures/" + n.m_135815_() + ".png") == null
                ? missing : new TextureAtlasSprite(new SpriteContents(n)));
    }
}
