// Plain stand-in for the real net.minecraft.client.Options.
package net.minecraft.client;

import java.util.List;
import org.lwjgl.glfw.GLFW;

public class Options {
    public final KeyMapping f_92089_ = new KeyMapping("key.jump", GLFW.GLFW_KEY_SPACE); // keyJump
    public final KeyMapping f_92090_ = new KeyMapping("key.sneak", GLFW.GLFW_KEY_LEFT_SHIFT); // keyShift
    public final KeyMapping f_92095_ = new KeyMapping("key.use", GLFW.GLFW_MOUSE_BUTTON_RIGHT); // keyUse
    public final KeyMapping f_92092_ = new KeyMapping("key.inventory", GLFW.GLFW_KEY_E); // keyInventory
    public boolean f_92126_ = true; // pauseOnLostFocus

    /**
     * Only four key mappings are listed here, far fewer than Minecraft's full set.
     */
    public List<KeyMapping> keyMappings() { return List.of(f_92089_, f_92090_, f_92095_, f_92092_); }
}
