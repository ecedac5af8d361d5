package revival.spiderqueen.client;

import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import org.junit.jupiter.api.Test;

// Job 7: each preview screen, built as a caller builds it (its own checks run in its constructor),
// opens in the client and is drawn by the client's frames.
class PreviewScreensTest {
    @Test
    void everyPreviewScreenOpensAndRenders() {
        ClientStart c = new ClientStart();
        c.create("Previews");
        c.press("Reina araña");
        c.run(1);
        Minecraft mc = c.mc;
        List<Supplier<Screen>> screens = List.of(() -> new CocoonPreviewScreen(mc.f_91073_), () -> new ColonyPreviewScreen(mc.f_91073_),
                () -> new CreaturePreviewScreen(mc.f_91073_), EggPreviewScreen::new, () -> new EnderPreviewScreen(mc.f_91073_),
                () -> new EvolutionPreviewScreen(mc.f_91073_), () -> new FullContentPreviewScreen(mc.f_91073_), () -> new InsectPreviewScreen(mc.f_91073_),
                () -> new JackPreviewScreen(mc.f_91073_), QueenEquipmentPreviewScreen::new, WarmingPreviewScreen::new);
        for (Supplier<Screen> make : screens) {
            Screen screen = make.get();
            mc.m_91152_(screen);
            mc.tick();
            mc.renderFrame(1.0F);
            assertSame(screen, mc.f_91080_);
        }
        c.leave();
    }
}
