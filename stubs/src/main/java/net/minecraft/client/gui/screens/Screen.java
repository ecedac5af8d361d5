// Plain stand-in for the real net.minecraft.client.gui.screens.Screen.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

// A titled screen holding its widgets; init lays them out again each time the screen opens.
public abstract class Screen implements Renderable, GuiEventListener {
    protected final Component f_96539_; // title
    public int f_96543_, f_96544_; // width, height
    protected Minecraft f_96541_; // minecraft
    protected Font f_96547_; // font
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Renderable> renderables = new ArrayList<>();

    protected Screen(Component title) { this.f_96539_ = title; }

    public Component getTitle() { return f_96539_; }
    public Component m_142562_() { return f_96539_; } // getNarrationMessage
    public boolean m_7043_() { return true; } // isPauseScreen
    public static boolean m_96638_() { Minecraft mc = Minecraft.m_91087_(); return mc != null && (mc.isKeyDown(GLFW.GLFW_KEY_LEFT_SHIFT) || mc.isKeyDown(GLFW.GLFW_KEY_RIGHT_SHIFT)); } // hasShiftDown
    public List<? extends GuiEventListener> m_6702_() { return children; } // children

    public void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft; f_96547_ = minecraft.font; f_96543_ = width; f_96544_ = height;
        children.clear(); renderables.clear();
        m_7856_();
    }
    protected void m_7856_() {} // init

    protected <T extends GuiEventListener & Renderable> T m_142416_(T widget) { children.add(widget); renderables.add(widget); return widget; } // addRenderableWidget
    // The stand-in's own screens put their buttons in one column, each under the one before.
    protected void addButton(String label, Button.OnPress onPress) { m_142416_(Button.m_253074_(Component.m_237113_(label), onPress).m_252987_(f_96543_ / 2 - 100, 20 + 24 * children.size(), 200, 20).m_253136_()); }

    public void m_7379_() { f_96541_.m_91152_(null); } // onClose

    @Override public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { for (Renderable r : renderables) r.m_88315_(graphics, mouseX, mouseY, partialTick); } // render
    public void m_280273_(GuiGraphics graphics) {} // renderBackground: draws nothing
}
