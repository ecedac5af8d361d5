// Plain stand-in for the real net.minecraft.client.gui.GuiGraphics.
package net.minecraft.client.gui;

import java.util.List;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

// Draws nothing of its own: text, items and fills leave no trace, and a tooltip only keeps its lines.
// Its pose and buffers are the ones the entities drawn on a screen go through.
public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    private final MultiBufferSource.BufferSource buffers;
    private List<Component> tooltip = List.of();

    public GuiGraphics(MultiBufferSource.BufferSource buffers) { this.buffers = buffers; }

    public PoseStack m_280168_() { return pose; } // pose
    public MultiBufferSource.BufferSource bufferSource() { return buffers; }
    public void flush() { buffers.m_109911_(); } // draws what is batched, which here means emptying it
    public void m_280653_(Font font, Component text, int x, int y, int color) {} // drawCenteredString
    public void m_280137_(Font font, String text, int x, int y, int color) {} // drawCenteredString
    public int m_280488_(Font font, String text, int x, int y, int color) { return x + font.width(text); } // drawString
    public int m_280430_(Font font, Component text, int x, int y, int color) { return x + font.width(text.getString()); } // drawString
    public void m_280480_(ItemStack stack, int x, int y) {} // renderItem
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {} // fill
    public void m_280666_(Font font, List<Component> lines, int x, int y) { tooltip = lines; } // renderComponentTooltip: the last one drawn is kept
    public List<Component> tooltip() { return tooltip; }
}
