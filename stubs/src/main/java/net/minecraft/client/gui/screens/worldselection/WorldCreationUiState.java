// Plain stand-in for the real net.minecraft.client.gui.screens.worldselection.WorldCreationUiState.
package net.minecraft.client.gui.screens.worldselection;

// The create-world screen's choices; only the folder the new world is saved in is kept.
public class WorldCreationUiState {
    private final String targetFolder;

    public WorldCreationUiState(String targetFolder) { this.targetFolder = targetFolder; }

    public String m_275837_() { return targetFolder; } // getTargetFolder
}
