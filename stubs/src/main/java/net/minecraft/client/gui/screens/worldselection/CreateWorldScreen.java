// Plain stand-in for the real net.minecraft.client.gui.screens.worldselection.CreateWorldScreen.
package net.minecraft.client.gui.screens.worldselection;

import com.mojang.serialization.Lifecycle;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.LayeredRegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.server.RegistryLayer;
import net.minecraft.world.level.storage.PrimaryLevelData;

public class CreateWorldScreen extends Screen {
    private final WorldCreationUiState uiState;

    public CreateWorldScreen(String folder) { super(Component.m_237115_("selectWorld.create")); this.uiState = new WorldCreationUiState(folder); }

    public WorldCreationUiState m_267748_() { return uiState; } // getUiState
    // createNewWorld: starting the new world needs the integrated server, which comes with the client start.
    private void m_245184_(PrimaryLevelData.SpecialWorldProperty special, LayeredRegistryAccess<RegistryLayer> registries, Lifecycle lifecycle) {}
}
