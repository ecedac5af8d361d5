package revival.spiderqueen.client;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.BufferBuilder;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import revival.spiderqueen.ExtraContent;

// A webslinger anchored in the floor: the server's State makes the rope draw after the entities
// each frame, holding jump sends the reel input to the server, and leaving the world drops it.
// The rope lines drawn (RenderType lines, at each end of their batch) are kept in lines.
class GrappleVisualsTest {
    @Test
    void anchoredRopeDrawsAndSendsInputUntilLogout() {
        List<BufferBuilder.Vertex> lines = new ArrayList<>();
        ClientStart c = new ClientStart(new RenderBuffers() {
            private final MultiBufferSource.BufferSource source = new MultiBufferSource.BufferSource() {
                @Override public void m_109912_(RenderType type) { if (type.equals(RenderType.m_110504_())) lines.addAll(m_6299_(type).vertices()); super.m_109912_(type); }
            };
            @Override public MultiBufferSource.BufferSource m_110104_() { return source; }
        });
        c.open("Roped");
        c.press("Reina araña");
        c.serverPlayer().m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ExtraContent.WEBSLINGER.get()));
        c.serverPlayer().m_146926_(90.0F);
        c.run(1);
        c.mc.f_91072_.m_233721_(c.mc.f_91074_, InteractionHand.MAIN_HAND);
        c.mc.f_91066_.f_92089_.m_7249_(true);
        c.run(6);
        lines.clear();
        c.run(1);
        assertEquals(48, lines.size());
        assertTrue(c.serverPlayer().getPersistentData().m_128469_("SpiderGrapple").m_128471_("Reel"));
        c.mc.f_91066_.f_92089_.m_7249_(false);
        c.leave();
        c.open("Roped");
        c.run(1);
        lines.clear();
        c.run(1);
        assertTrue(lines.isEmpty());
        c.leave();
    }
}
