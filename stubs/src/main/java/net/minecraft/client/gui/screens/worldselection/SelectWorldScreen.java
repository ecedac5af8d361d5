// Plain stand-in for the real net.minecraft.client.gui.screens.worldselection.SelectWorldScreen.
package net.minecraft.client.gui.screens.worldselection;

import java.io.File;
import java.util.Arrays;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

// The worlds in <game directory>/saves, one button each, and a way to create a new one.
public class SelectWorldScreen extends Screen {
    private final Screen parent;

    public SelectWorldScreen(Screen parent) { super(Component.m_237113_("Select World")); this.parent = parent; }

    @Override protected void m_7856_() { // init
        String[] worlds = f_96541_.savesDirectory().list((dir, name) -> new File(dir, name).isDirectory());
        int y = 32;
        if (worlds != null) for (String world : Arrays.stream(worlds).sorted().toList())
            m_142416_(Button.m_253074_(Component.m_237113_(world), b -> f_96541_.createWorldOpenFlows().m_233133_(this, world)).m_252987_(f_96543_ / 2 - 110, y += 24, 220, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237113_("Create New World"), b -> f_96541_.m_91152_(new CreateWorldScreen(this, newFolder()))).m_252987_(f_96543_ / 2 + 4, f_96544_ - 52, 150, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237113_("Cancel"), b -> m_7379_()).m_252987_(f_96543_ / 2 + 82, f_96544_ - 28, 72, 20).m_253136_());
    }
    @Override public void m_7379_() { f_96541_.m_91152_(parent); } // onClose

    private String newFolder() {
        String folder = "New World";
        for (int n = 1; new File(f_96541_.savesDirectory(), folder).exists(); n++) folder = "New World (" + n + ")";
        return folder;
    }
}
