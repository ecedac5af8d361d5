package revival.spiderqueen.client;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.UUID;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.LevelSettings;
import net.minecraft.world.level.levelgen.WorldDimensions;
import net.minecraft.world.level.levelgen.WorldOptions;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

// The client start's steps (net.minecraft.client.main.Main), one at a time: the mod loads on the
// client side, the user "Player" sits at the title screen and opens worlds as Main does, drawing
// into the render buffers given. One game directory, target/client-start, serves the whole JVM, as
// OriginChoice reads its file once a session; a previous run's is removed first.
final class ClientStart {
    private static final Path GAME_DIR = Path.of("target", "client-start");
    static {
        try (Stream<Path> old = Files.exists(GAME_DIR) ? Files.walk(GAME_DIR) : Stream.empty()) { old.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete()); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }
    final Minecraft mc;

    ClientStart() { this(new RenderBuffers()); }
    ClientStart(RenderBuffers buffers) {
        ModLoader.load(Dist.CLIENT);
        mc = new Minecraft(GAME_DIR.toFile(), new User("Player", UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes(StandardCharsets.UTF_8)))) {
            @Override public RenderBuffers m_91269_() { return buffers; }
        };
        mc.m_91152_(new TitleScreen());
    }

    // --world NAME: opens the world if its folder exists, else creates it.
    void open(String world) { mc.createWorldOpenFlows().openOrCreate(world); }
    void create(String world) { mc.createWorldOpenFlows().m_233157_(world, new LevelSettings(), new WorldOptions(), registries -> new WorldDimensions()); }

    void press(String label) { assertTrue(mc.f_91080_.m_6702_().stream().anyMatch(w -> w instanceof AbstractButton b && b.getMessage().getString().equals(label) && b.press()), label); }
    void run(int ticks) { for (int i = 0; i < ticks; i++) { mc.tick(); mc.renderFrame(1.0F); } }
    // Save and Quit to Title.
    void leave() { mc.f_91073_.m_7462_(); mc.m_91399_(); mc.m_91152_(new TitleScreen()); }

    ServerPlayer serverPlayer() { return mc.m_91092_().m_6846_().m_11314_().get(0); }
    String origins() throws IOException { return Files.readString(GAME_DIR.resolve("config/spiderqueenrevival-origins.json")); }
}
