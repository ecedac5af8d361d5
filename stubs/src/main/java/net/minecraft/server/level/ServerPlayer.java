// Plain stand-in for the real net.minecraft.server.level.ServerPlayer.
package net.minecraft.server.level;

import java.util.OptionalInt;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

// A player on the server: its connection (none for a fake player), its advancements and the
// menus it opens.
public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_; // server
    public ServerGamePacketListenerImpl f_8906_; // connection
    private final PlayerAdvancements advancements;
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, BlockPos.f_121853_, 0.0F, profile);
        f_8924_ = server;
        advancements = new PlayerAdvancements(this);
    }

    public PlayerAdvancements m_8960_() { return advancements; } // getAdvancements
    /**
     * Always false; the game's isSpectator asks the player's game mode.
     */
    @Override public boolean m_5833_() { return false; } // isSpectator
    @Override public boolean m_7500_() { return m_150110_().f_35937_; } // isCreative

    @Override public OptionalInt m_5893_(MenuProvider provider) { // openMenu
        if (provider == null) return OptionalInt.empty();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, m_150109_(), this);
        if (menu == null) return OptionalInt.empty();
        // Replaces the open menu without closing it and sends or posts nothing, unlike the game.
        f_36096_ = menu;
        return OptionalInt.of(containerCounter);
    }
}
