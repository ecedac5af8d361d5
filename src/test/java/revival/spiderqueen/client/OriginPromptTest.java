package revival.spiderqueen.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.util.List;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.TitleScreen;
import org.junit.jupiter.api.Test;
import revival.spiderqueen.OriginData;

// A world asks for the origin the first time it opens, the server gets the choice, and the choice
// is kept for that world and user; a new world always asks, and Volver goes back without one.
class OriginPromptTest {
    @Test
    void worldsAskOnceAndNewWorldsAlways() throws IOException {
        ClientStart c = new ClientStart();
        c.open("Prompted");
        assertEquals(List.of("Reina araña", "Jugador normal", "Volver"), c.mc.f_91080_.m_6702_().stream().map(w -> ((AbstractWidget) w).getMessage().getString()).toList());
        c.press("Reina araña");
        c.run(2);
        assertTrue(OriginData.isQueen(c.serverPlayer()));
        assertTrue(c.origins().contains("\"world:Prompted|Player\":true"));
        c.leave();
        c.open("Prompted");
        assertNull(c.mc.f_91080_);
        c.run(2);
        assertTrue(OriginData.isQueen(c.serverPlayer()));
        c.leave();
        c.create("Prompted");
        c.press("Volver");
        assertInstanceOf(TitleScreen.class, c.mc.f_91080_);
        assertNull(c.mc.f_91073_);
        c.press("Singleplayer");
        c.press("Create New World");
        c.press("Create New World");
        c.press("Jugador normal");
        c.run(2);
        assertTrue(OriginData.hasChosen(c.serverPlayer()) && !OriginData.isQueen(c.serverPlayer()));
        assertTrue(c.origins().contains("\"world:New World|Player\":false"));
        c.leave();
    }
}
