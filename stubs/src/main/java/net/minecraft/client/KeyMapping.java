// Plain stand-in for the real net.minecraft.client.KeyMapping.
package net.minecraft.client;

// A named key binding and whether its key is held.
public class KeyMapping {
    private final String name;
    private final int key;
    private boolean down;
    private int clicks;

    public KeyMapping(String name, int key) { this.name = name; this.key = key; }
    public String getName() { return name; }
    public int getKey() { return key; }
    public boolean m_90857_() { return down; } // isDown
    public void m_7249_(boolean down) { if (down && !this.down) clicks++; this.down = down; } // setDown: a press is a click too
    public boolean consumeClick() { if (clicks == 0) return false; clicks--; return true; }
}
