/*
 * Remembers whether the player chose queen or human, keyed by world or server target and by
 * signed-in user name, in a JSON map in the game directory's config folder. request decides
 * whether an action may go on with a stored choice or must first show OriginScreen. After a choice
 * it saves, sets a one-shot permit and reruns the action. applyServerChoice stores the server's
 * value under the key of the last request, and isQueen returns the active value.
 */
package revival.spiderqueen.client;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mojang.logging.LogUtils;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;

public final class OriginChoice {
    private static String permit;
    private static String currentTarget;
    private static boolean activeQueen;
    /**
     * Null until the first load; after that it is always a map, even if reading failed.
     */
    private static Map<String, Boolean> choices;
    private static final Gson JSON = new Gson();

    private static Path file() {
        return Minecraft.m_91087_().f_91069_.toPath().resolve("config/spiderqueenrevival-origins.json");
    }

    private static String key(String target) {
        // For target "world1" and user name "Alex", the key is "world1|Alex".
        return target + "|" + Minecraft.m_91087_().m_91094_().m_92545_();
    }

    private static void load() {
        // Read only once per session; a read failure leaves an empty map and is not retried.
        if (choices != null) {
            return;
        }
        choices = new HashMap<>();
        try {
            if (Files.exists(file())) {
                Map<String, Boolean> saved = JSON.fromJson(Files.readString(file()),
                        new TypeToken<Map<String, Boolean>>() {}.getType());
                if (saved != null) {
                    choices.putAll(saved);
                }
            }
        } catch (Exception e) {
            LogUtils.getLogger().warn("Could not read Spider Queen origin choices", e);
        }
    }

    private static void save() {
        try {
            Files.createDirectories(file().getParent());
            // Writes a sibling .tmp file and then moves it over the real one, so a failed write
            // leaves the previous file in place.
            Path temporary = file().resolveSibling(file().getFileName() + ".tmp");
            Files.writeString(temporary, JSON.toJson(choices));
            Files.move(temporary, file(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            LogUtils.getLogger().warn("Could not save Spider Queen origin choice", e);
        }
    }

    public static boolean isQueen() {
        return activeQueen;
    }

    public static void applyServerChoice(boolean queen) {
        activeQueen = queen;
        // With no prior request there is no key to store under, so only the active value changes.
        if (currentTarget != null) {
            load();
            choices.put(currentTarget, queen);
            save();
        }
    }

    public static boolean request(String target, Screen parent, Runnable resume) {
        return request(target, parent, resume, false);
    }

    public static boolean requestNewWorld(String target, Screen parent, Runnable resume) {
        return request(target, parent, resume, true);
    }

    private static boolean request(String target, Screen parent, Runnable resume, boolean fresh) {
        String key = key(target);
        currentTarget = key;
        // The resumed action re-enters here once and must pass without asking again.
        if (key.equals(permit)) {
            permit = null;
            return false;
        }
        load();
        // Move an entry saved under the bare target to the per-user key.
        if (choices.containsKey(target) && !choices.containsKey(key)) {
            choices.put(key, choices.remove(target));
            save();
        }
        // For a new world, any stored answer is dropped in memory so the screen is shown; nothing
        // is saved until a choice is made.
        if (fresh) {
            choices.remove(key);
        }
        if (choices.get(key) != null) {
            activeQueen = choices.get(key);
            return false;
        }
        Minecraft.m_91087_().m_91152_(new OriginScreen(parent == null ? new TitleScreen() : parent,
                target, null, queen -> {
            activeQueen = queen;
            choices.put(key, queen);
            save();
            // The permit is set before resume runs, so resume's call back into request passes
            // once; finally clears it even if resume throws.
            permit = key;
            Minecraft.m_91087_().m_91152_(parent);
            try {
                resume.run();
            } finally {
                permit = null;
            }
        }));
        // true tells the caller that the screen is open and the action will be rerun through
        // resume.
        return true;
    }
}
