// Plain stand-in for the real net.minecraft.client.gui.screens.worldselection.CreateWorldScreen.
package net.minecraft.client.gui.screens.worldselection;

import com.mojang.serialization.Lifecycle;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.LayeredRegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.server.RegistryLayer;
import net.minecraft.world.level.storage.PrimaryLevelData;

// Creates a world in the folder its UI state names; the world's other settings are the stand-in's only ones.
public class CreateWorldScreen extends Screen {
    private final Screen parent;
    private final WorldCreationUiState uiState;

    public CreateWorldScreen(Screen parent, String folder) { super(Component.m_237113_("Create New World")); this.parent = parent; this.uiState = new WorldCreationUiState(folder); }

    public WorldCreationUiState m_267748_() { return uiState; } // getUiState
    @Override protected void m_7856_() { // init
        addButton("Create New World", b -> m_245184_(null, new LayeredRegistryAccess<>(), new Lifecycle()));
        addButton("Cancel", b -> m_7379_());
    }
    @Override public void m_7379_() { f_96541_.m_91152_(parent); } // onClose

    private void m_245184_(PrimaryLevelData.SpecialWorldProperty special, LayeredRegistryAccess<RegistryLayer> registries, Lifecycle lifecycle) { // createNewWorld
        f_96541_.createWorldOpenFlows().open(uiState.m_275837_());
    }
}
