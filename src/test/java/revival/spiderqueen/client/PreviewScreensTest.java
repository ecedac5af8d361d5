package revival.spiderqueen.client;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderBuffers;
import org.junit.jupiter.api.Test;

// Job 7: each preview screen, built as a caller builds it (its own checks run in its constructor),
// opens in the client, is drawn by the client's frames, and, drawn alone, draws the entities it
// shows. The egg and warming previews show only items and text, which GuiGraphics does not draw.
class PreviewScreensTest {
    @Test
    void everyPreviewScreenOpensAndDrawsItsEntities() {
        Drawn[] drawn = {new Drawn()};
        ClientStart c = new ClientStart(new RenderBuffers() { @Override public MultiBufferSource.BufferSource m_110104_() { return drawn[0]; } });
        c.create("Previews");
        c.press("Reina araña");
        c.run(1);
        Minecraft mc = c.mc;
        List<Supplier<Screen>> withEntities = List.of(() -> new CocoonPreviewScreen(mc.f_91073_), () -> new ColonyPreviewScreen(mc.f_91073_),
                () -> new CreaturePreviewScreen(mc.f_91073_), () -> new EnderPreviewScreen(mc.f_91073_), () -> new EvolutionPreviewScreen(mc.f_91073_),
                () -> new FullContentPreviewScreen(mc.f_91073_), () -> new InsectPreviewScreen(mc.f_91073_), () -> new JackPreviewScreen(mc.f_91073_),
                QueenEquipmentPreviewScreen::new);
        for (Supplier<Screen> make : List.<Supplier<Screen>>of(EggPreviewScreen::new, WarmingPreviewScreen::new)) { mc.m_91152_(make.get()); c.run(1); }
        for (Supplier<Screen> make : withEntities) {
            Screen screen = make.get();
            mc.m_91152_(screen);
            c.run(1);
            drawn[0] = new Drawn();
            screen.m_88315_(new GuiGraphics(drawn[0]), 0, 0, 1.0F);
            assertTrue(drawn[0].vertices() > 0, screen.getTitle().getString() + " drew nothing");
        }
        c.leave();
    }
}
