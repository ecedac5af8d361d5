// Plain stand-in for the real net.minecraftforge.common.util.FakePlayer.
package net.minecraftforge.common.util;

import net.minecraft.network.Connection;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import com.mojang.authlib.GameProfile;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

// A server player that no client controls.
public class FakePlayer extends ServerPlayer {
    public FakePlayer(ServerLevel level, GameProfile profile) { super(level.m_7654_(), level, profile); new ServerGamePacketListenerImpl(level.m_7654_(), new Connection(), this); }
}
