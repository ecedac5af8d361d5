// Plain stand-in for the real net.minecraft.client.player.LocalPlayer.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;

// The player this client controls.
public class LocalPlayer extends AbstractClientPlayer {
    public final ClientPacketListener f_108617_; // connection

    public LocalPlayer(ClientLevel level, GameProfile profile, ClientPacketListener connection) { super(level, profile); f_108617_ = connection; }
}
