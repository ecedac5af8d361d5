package revival.spiderqueen.client;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.BufferBuilder;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.LevelSettings;
import net.minecraft.world.level.levelgen.WorldDimensions;
import net.minecraft.world.level.levelgen.WorldOptions;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

// The client start's steps (net.minecraft.client.main.Main), one at a time: the mod loads on the
// client side, the user "Player" sits at the title screen and opens worlds as Main does. One new
// game directory under target/ serves the whole JVM, as OriginChoice reads its file once a
// session. The rope lines drawn (RenderType lines, at each end of their batch) are kept in lines.
final class ClientStart {
    private static final File GAME_DIR = temporaryDirectory();
    final List<BufferBuilder.Vertex> lines = new ArrayList<>();
    final Minecraft mc;

    ClientStart() {
        ModLoader.load(Dist.CLIENT);
        RenderBuffers buffers = new RenderBuffers() {
            private final MultiBufferSource.BufferSource source = new MultiBufferSource.BufferSource() {
                @Override public void m_109912_(RenderType type) { if (type.equals(RenderType.m_110504_())) lines.addAll(m_6299_(type).vertices()); super.m_109912_(type); }
            };
            @Override public MultiBufferSource.BufferSource m_110104_() { return source; }
        };
        mc = new Minecraft(GAME_DIR, new User("Player", UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes(StandardCharsets.UTF_8)))) {
            @Override public RenderBuffers m_91269_() { return buffers; }
        };
        mc.m_91152_(new TitleScreen());
    }

    private static File temporaryDirectory() {
        try { return Files.createTempDirectory(Files.createDirectories(Path.of("target")), "client-start").toFile(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    // --world NAME: opens the world if its folder exists, else creates it.
    void open(String world) { if (new File(mc.savesDirectory(), world).isDirectory()) mc.createWorldOpenFlows().m_233133_(mc.f_91080_, world); else create(world); }
    void create(String world) { mc.createWorldOpenFlows().m_233157_(world, new LevelSettings(), new WorldOptions(), registries -> new WorldDimensions()); }

    List<String> labels() { return mc.f_91080_.m_6702_().stream().map(w -> ((AbstractWidget) w).getMessage().getString()).toList(); }
    void press(String label) { assertTrue(mc.f_91080_.m_6702_().stream().anyMatch(w -> w instanceof AbstractButton b && b.getMessage().getString().equals(label) && b.press()), label); }
    void run(int ticks) { for (int i = 0; i < ticks; i++) { mc.tick(); mc.renderFrame(1.0F); } }
    // Save and Quit to Title.
    void leave() { mc.f_91073_.m_7462_(); mc.m_91399_(); mc.m_91152_(new TitleScreen()); }

    ServerPlayer serverPlayer() { return mc.m_91092_().m_6846_().m_11314_().get(0); }
    String origins() throws IOException { return Files.readString(GAME_DIR.toPath().resolve("config/spiderqueenrevival-origins.json")); }
}
