// Plain stand-in for the real net.minecraft.client.player.AbstractClientPlayer.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

// A player as the client sees it. No skins or capes are downloaded, so every player wears the default (wide) skin.
public abstract class AbstractClientPlayer extends Player {
    public AbstractClientPlayer(ClientLevel level, GameProfile profile) { super(level, BlockPos.f_121853_, 0.0F, profile); }

    @Override public boolean m_5833_() { return false; } // isSpectator
    @Override public boolean m_7500_() { return m_150110_().f_35937_; } // isCreative
    public ResourceLocation m_108560_() { return new ResourceLocation("textures/entity/player/wide/steve.png"); } // getSkinTextureLocation
    public String m_108564_() { return "default"; } // getModelName
}
