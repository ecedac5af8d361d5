// Plain stand-in for the real net.minecraft.client.Minecraft.
package net.minecraft.client;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;
import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Consumer;
import java.util.function.Function;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.gui.screens.worldselection.WorldOpenFlows;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.server.packs.resources.ReloadableResourceManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

// The client: its user, options, game directory, the open screen and, while in a world, the level and local player.
public class Minecraft {
    private static final int WIDTH = 640, HEIGHT = 360; // the window's size, which screens are laid out in
    private static Minecraft instance;
    public LocalPlayer f_91074_; // player
    public ClientLevel f_91073_; // level
    public Screen f_91080_; // screen
    public MultiPlayerGameMode f_91072_; // gameMode
    public final Options f_91066_ = new Options(); // options
    public final File f_91069_; // gameDirectory
    public final Font font = new Font();
    private final User user;
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final ModelManager modelManager = new ModelManager();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(new ItemRenderer(), entityModels);
    public final GameRenderer f_91063_ = new GameRenderer(entityRenderDispatcher.itemInHandRenderer()); // gameRenderer
    private final Window window = new Window();
    private final RenderTarget mainRenderTarget = new RenderTarget(WIDTH, HEIGHT);
    private final ReloadableResourceManager resourceManager = new ReloadableResourceManager();
    private final Camera camera = new Camera();
    private final Set<Integer> heldKeys = new HashSet<>();
    private final Queue<Runnable> clientTasks = new ConcurrentLinkedQueue<>(), serverTasks = new ConcurrentLinkedQueue<>();
    private MinecraftServer singleplayerServer;
    private ServerPlayer serverPlayer;
    private boolean running = true;
    public Consumer<Screen> screenOpened = screen -> {}; // the window shows each screen that opens
    public Consumer<List<Component>> tooltipShown = lines -> {}; // and each tooltip a screen starts to draw
    private List<String> tooltip = List.of();
    public int mouseX, mouseY; // where the pointer is, in the screen's scaled coordinates

    public Minecraft(File gameDirectory, User user) { this.f_91069_ = gameDirectory; this.user = user; instance = this; }

    public static Minecraft m_91087_() { return instance; } // getInstance
    public User m_91094_() { return user; } // getUser
    public RenderBuffers m_91269_() { return renderBuffers; } // renderBuffers
    public Window m_91268_() { return window; } // getWindow
    public RenderTarget m_91385_() { return mainRenderTarget; } // getMainRenderTarget
    public ResourceManager m_91098_() { return resourceManager; } // getResourceManager
    public ServerData m_91265_() { return null; } // getCurrentServer: only the integrated server is ever joined here
    public MinecraftServer m_91092_() { return singleplayerServer; } // getSingleplayerServer
    public void m_91395_() { running = false; } // stop
    public boolean isRunning() { return running; }
    public File savesDirectory() { return new File(f_91069_, "saves"); }
    public WorldOpenFlows createWorldOpenFlows() { return new WorldOpenFlows(this); }
    public boolean isKeyDown(int key) { return heldKeys.contains(key); }
    public void setKeyDown(int key, boolean down) { if (down) heldKeys.add(key); else heldKeys.remove(key); }
    public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; } // getEntityRenderDispatcher
    public EntityModelSet m_167973_() { return entityModels; } // getEntityModels
    public ModelManager m_91304_() { return modelManager; } // getModelManager
    public Function<ResourceLocation, TextureAtlasSprite> m_91258_(ResourceLocation atlas) { return modelManager.getAtlas(atlas)::getSprite; } // getTextureAtlas

    // Closing the last screen outside a world goes back to the title screen.
    public void m_91152_(Screen screen) { // setScreen
        if (screen == null && f_91073_ == null) screen = new TitleScreen();
        f_91080_ = screen;
        if (screen != null) screen.init(this, WIDTH, HEIGHT);
        screenOpened.accept(screen);
    }

    // The local user joins a freshly started integrated server: a server player at the spawn, an
    // in-process connection on which every channel both ends accept is present, and the client's
    // level and player, which mirror the server's.
    public void joinSingleplayer(MinecraftServer server) {
        singleplayerServer = server;
        ServerLevel overworld = server.m_129783_();
        GameProfile profile = new GameProfile(user.id(), user.m_92545_());
        serverPlayer = new ServerPlayer(server, overworld, profile);
        serverPlayer.m_7678_(0.5, 0.0, 0.5, 0.0F, 0.0F);
        Connection connection = new Connection(serverTasks::add, clientTasks::add);
        new ServerGamePacketListenerImpl(server, connection, serverPlayer);
        for (SimpleChannel channel : NetworkRegistry.channels()) channel.setRemotePresent(connection, channel.accepts(true, channel.version()) && channel.accepts(false, channel.version()));
        overworld.m_7967_(serverPlayer);
        server.m_6846_().addPlayer(serverPlayer);
        Connection.toServer = connection;
        ClientPacketListener listener = new ClientPacketListener(connection, serverPlayer, serverTasks::add, this::logOut);
        f_91073_ = new ClientLevel(listener, overworld.m_46472_(), overworld.m_6042_(), server.m_206579_(), 0L);
        f_91074_ = new LocalPlayer(f_91073_, profile, listener);
        f_91074_.setId(serverPlayer.m_19879_());
        f_91073_.m_7967_(f_91074_);
        f_91073_.mirror(overworld, this::track);
        f_91072_ = new MultiPlayerGameMode(listener);
        m_91152_(null);
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(f_91074_, connection));
    }

    // The connection closes: the server lets its player go (Forge's logged-out event).
    private void logOut() {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(serverPlayer));
        singleplayerServer.m_6846_().removePlayer(serverPlayer);
        serverPlayer.remove(Entity.RemovalReason.UNLOADED_WITH_PLAYER);
        Connection.toServer = null;
    }

    private void track(Entity entity) { MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(serverPlayer, entity)); }

    public void m_91399_() { // clearLevel: leaves the world (closing the connection if still open); the integrated server stops
        if (f_91074_ != null) {
            f_91074_.f_108617_.disconnect();
            MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut(f_91074_, f_91074_.f_108617_.getConnection()));
        }
        f_91073_ = null; f_91074_ = null; f_91072_ = null; singleplayerServer = null; serverPlayer = null;
        clientTasks.clear(); serverTasks.clear();
    }

    // One client tick between the Forge client tick events: work sent to the client runs, each click
    // of the inventory key in the world opens the inventory, each click of the use key in the world
    // uses the item in the main hand, then, unless a pause screen stands in front of a singleplayer
    // world, the integrated server ticks and the client's level ticks and mirrors the server's.
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        for (Runnable task; (task = clientTasks.poll()) != null;) task.run();
        while (f_91066_.f_92092_.consumeClick()) if (f_91080_ == null && f_91074_ != null) m_91152_(new InventoryScreen(f_91074_));
        while (f_91066_.f_92095_.consumeClick()) if (f_91080_ == null && f_91074_ != null) f_91072_.m_233721_(f_91074_, InteractionHand.MAIN_HAND);
        if (singleplayerServer != null && (f_91080_ == null || !f_91080_.m_7043_())) {
            for (Runnable task; (task = serverTasks.poll()) != null;) task.run();
            singleplayerServer.tick();
            if (f_91073_ != null) { f_91073_.tickEntities(); f_91073_.mirror(singleplayerServer.m_129783_(), this::track); }
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    // One frame: the level seen from the local player's eyes, every entity through the dispatcher,
    // then RenderLevelStageEvent AFTER_ENTITIES; then the open screen, showing a tooltip it starts to draw.
    public void renderFrame(float partialTick) {
        MultiBufferSource.BufferSource buffers = m_91269_().m_110104_();
        if (f_91073_ != null && f_91074_ != null) {
            Vec3 eye = f_91074_.m_20318_(partialTick).m_82520_(0.0, f_91074_.getEyeHeight(), 0.0);
            camera.setPosition(eye);
            PoseStack pose = new PoseStack();
            for (Entity entity : f_91073_.getAllEntities()) {
                Vec3 at = entity.m_20318_(partialTick);
                float yaw = entity.f_19859_ + (entity.m_146908_() - entity.f_19859_) * partialTick;
                int light = f_91073_.getBrightness(LightLayer.BLOCK, entity.m_20183_()) << 4 | f_91073_.getBrightness(LightLayer.SKY, entity.m_20183_()) << 20;
                entityRenderDispatcher.m_114384_(entity, at.f_82479_ - eye.f_82479_, at.f_82480_ - eye.f_82480_, at.f_82481_ - eye.f_82481_, yaw, partialTick, pose, buffers, light);
            }
            buffers.m_109911_();
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_ENTITIES, pose, partialTick, camera));
        }
        if (f_91080_ != null) {
            GuiGraphics graphics = new GuiGraphics(buffers);
            f_91080_.m_88315_(graphics, mouseX, mouseY, partialTick);
            graphics.flush();
            List<String> shown = graphics.tooltip().stream().map(Component::getString).toList();
            if (!shown.equals(tooltip) && !shown.isEmpty()) tooltipShown.accept(graphics.tooltip());
            tooltip = shown;
        }
    }
}
