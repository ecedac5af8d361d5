// Plain stand-in for the real com.mojang.blaze3d.platform.Window.
package com.mojang.blaze3d.platform;

// The game window. The stand-in client shows its screens in a text window, so no GLFW window exists: its handle is 0 (GLFW's null window).
public class Window {
    public long m_85439_() { return 0L; } // getWindow
}
