// Plain stand-in for the real net.minecraft.client.gui.screens.worldselection.SelectWorldScreen.
package net.minecraft.client.gui.screens.worldselection;

import java.io.File;
import java.util.Arrays;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

// The worlds in <game directory>/saves, one button each, and a way to create a new one.
public class SelectWorldScreen extends Screen {
    private final Screen parent;

    public SelectWorldScreen(Screen parent) { super(Component.m_237113_("Select World")); this.parent = parent; }

    @Override protected void m_7856_() { // init
        // Any subfolder of saves counts as a world and gets a button, sorted by name, unlike
        // Minecraft's scrolling world list read from each world's saved data.
        String[] worlds = f_96541_.savesDirectory().list((dir, name) -> new File(dir, name).isDirectory());
        if (worlds != null) for (String world : Arrays.stream(worlds).sorted().toList()) addButton(world, b -> f_96541_.createWorldOpenFlows().m_233133_(this, world));
        addButton("Create New World", b -> f_96541_.m_91152_(new CreateWorldScreen(this, newFolder())));
        addButton("Cancel", b -> m_7379_());
    }
    @Override public void m_7379_() { f_96541_.m_91152_(parent); } // onClose

    private String newFolder() {
        String folder = "New World";
        for (int n = 1; new File(f_96541_.savesDirectory(), folder).exists(); n++) folder = "New World (" + n + ")";
        return folder;
    }
}
