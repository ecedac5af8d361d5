// Plain stand-in for the real net.minecraft.client.main.Main: as Forge's runClient starts it.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

// Loads the mod on the client side (start the JVM with -javaagent:<stubs jar> -Dforge.dist=CLIENT
// so the client mixins apply), then runs the game at 20 ticks a second, one frame per tick, in a
// text window on stdin/stdout: each screen that opens prints its title and its buttons, and typing
// a button's label presses it. Also: "esc" (closes the screen; in a world, opens the game menu),
// "/command" (sent to the server), "hold KEY" / "release KEY" / "press KEY" (down and up again) for
// jump, sneak (the shift key), use and inventory, "hover LABEL" (the pointer goes over that widget;
// a tooltip drawn there is printed), "wait N" (N ticks pass before the next line is read). The end
// of the input quits, leaving the world first. Arguments: --gameDir DIR (default: the working
// directory), --username NAME, --world NAME (opens that singleplayer world, creating it if it does
// not exist yet), --input FILE (the typing comes from that file instead of stdin).
public final class Main {
    private static final String END = new String("end of input");

    public static void main(String[] args) throws IOException, InterruptedException {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        Map<String, String> options = options(args);
        run(args, options.containsKey("input") ? new FileInputStream(options.get("input")) : System.in);
        System.exit(0);
    }

    private static Map<String, String> options(String[] args) {
        Map<String, String> options = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i++) if (args[i].startsWith("--")) options.put(args[i].substring(2), args[++i]);
        return options;
    }

    // The game, until it stops.
    public static void run(String[] args, InputStream typing) throws InterruptedException {
        Map<String, String> options = options(args);
        String name = options.getOrDefault("username", "Player");
        ModLoader.load(Dist.CLIENT);
        Minecraft mc = new Minecraft(new File(options.getOrDefault("gameDir", ".")), new User(name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8))));
        mc.screenOpened = Main::show;
        mc.tooltipShown = lines -> lines.forEach(line -> System.out.println("  | " + line.getString()));
        BlockingQueue<String> input = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(typing, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null;) input.add(line);
            } catch (IOException e) {
                System.out.println("Input closed: " + e.getMessage());
            }
            input.add(END);
        }, "Text window input");
        reader.setDaemon(true);
        reader.start();
        mc.m_91152_(new TitleScreen());
        String world = options.get("world");
        if (world != null) mc.createWorldOpenFlows().openOrCreate(world);
        int waiting = 0;
        for (long next = System.nanoTime(); mc.isRunning(); ) {
            for (String line; waiting == 0 && mc.isRunning() && (line = input.poll()) != null;) {
                if (line == END) mc.m_91395_();
                else waiting = type(mc, line.trim());
            }
            if (waiting > 0) waiting--;
            mc.tick();
            mc.renderFrame(1.0F);
            next += 50_000_000L;
            long sleep = next - System.nanoTime();
            if (sleep > 0) Thread.sleep(sleep / 1_000_000L, (int) (sleep % 1_000_000L));
            else next = System.nanoTime();
        }
        if (mc.f_91073_ != null) { mc.f_91073_.m_7462_(); mc.m_91399_(); }
        System.out.println("Stopping!");
    }

    // One line of input; answers how many ticks to wait before the next.
    private static int type(Minecraft mc, String line) {
        String[] words = line.split("\\s+", 2);
        if (line.isEmpty()) return 0;
        if (words[0].equals("wait") && words.length == 2 && words[1].matches("\\d{1,6}")) return Integer.parseInt(words[1]);
        if (line.startsWith("/")) {
            if (mc.f_91074_ != null) mc.f_91074_.f_108617_.m_246623_(line.substring(1));
            else System.out.println("Not in a world: " + line);
            return 0;
        }
        if (line.equalsIgnoreCase("esc")) {
            if (mc.f_91080_ != null) mc.f_91080_.m_7379_();
            else if (mc.f_91073_ != null) mc.m_91152_(new PauseScreen());
            return 0;
        }
        if (words.length == 2 && (words[0].equals("hold") || words[0].equals("release") || words[0].equals("press"))) {
            for (KeyMapping key : mc.f_91066_.keyMappings()) if (key.getName().equals("key." + words[1])) {
                if (words[0].equals("press")) { key.m_7249_(true); mc.setKeyDown(key.getKey(), true); }
                key.m_7249_(words[0].equals("hold"));
                mc.setKeyDown(key.getKey(), words[0].equals("hold"));
                return 0;
            }
        }
        if (words.length == 2 && words[0].equals("hover") && mc.f_91080_ != null) for (GuiEventListener widget : mc.f_91080_.m_6702_())
            if (widget instanceof AbstractWidget w && w.visible && plain(w.getMessage().getString()).equals(plain(words[1]))) {
                mc.mouseX = w.x + w.width / 2; mc.mouseY = w.y + w.height / 2;
                return 0;
            }
        if (mc.f_91080_ != null) for (GuiEventListener widget : mc.f_91080_.m_6702_())
            if (widget instanceof AbstractButton button && plain(button.getMessage().getString()).equals(plain(line))) {
                if (!button.press()) System.out.println("[" + button.getMessage().getString() + "] is not active");
                return 0;
            }
        System.out.println("Nothing here answers \"" + line + "\"");
        return 0;
    }

    // Labels match whatever the case and accents typed.
    private static String plain(String text) { return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT); }

    private static void show(Screen screen) {
        if (screen == null) {
            System.out.println("== In the world (esc: game menu) ==");
            return;
        }
        System.out.println("== " + screen.getTitle().getString() + " ==");
        for (GuiEventListener widget : screen.m_6702_())
            if (widget instanceof AbstractWidget w && w.visible) System.out.println("  [" + w.getMessage().getString() + "]" + (w.f_93623_ ? "" : " (not active)"));
    }
}
