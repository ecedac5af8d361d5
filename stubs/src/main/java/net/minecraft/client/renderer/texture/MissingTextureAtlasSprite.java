// Plain stand-in for the real net.minecraft.client.renderer.texture.MissingTextureAtlasSprite.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

// The name of the sprite an atlas gives for a texture it does not hold.
public class MissingTextureAtlasSprite {
    private static final ResourceLocation LOCATION = new ResourceLocation("minecraft", "missingno");

    public static ResourceLocation m_118071_() { return LOCATION; } // getLocation
}
