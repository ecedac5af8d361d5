// Plain stand-in for the real net.minecraft.client.gui.screens.worldselection.WorldOpenFlows.
package net.minecraft.client.gui.screens.worldselection;

import java.io.File;
import java.util.function.Function;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.LevelSettings;
import net.minecraft.world.level.levelgen.WorldDimensions;
import net.minecraft.world.level.levelgen.WorldOptions;

// Opens and creates singleplayer worlds: a world is a folder under <game directory>/saves, and
// opening one starts an integrated server that the local player joins. Its contents are not saved.
public class WorldOpenFlows {
    private final Minecraft minecraft;

    public WorldOpenFlows(Minecraft minecraft) { this.minecraft = minecraft; }

    public void m_233133_(Screen parent, String folder) { open(folder); } // loadLevel
    @Deprecated public void m_233157_(String folder, LevelSettings settings, WorldOptions options, Function<RegistryAccess, WorldDimensions> dimensions) { open(folder); } // createFreshLevel

    // The client start's --world: loads the world if its folder exists, else creates it, each through its method above.
    public void openOrCreate(String folder) {
        if (new File(minecraft.savesDirectory(), folder).isDirectory()) m_233133_(minecraft.f_91080_, folder);
        else m_233157_(folder, new LevelSettings(), new WorldOptions(), registries -> new WorldDimensions());
    }

    // The world's folder is made if missing; the integrated server starts.
    public void open(String folder) {
        new File(minecraft.savesDirectory(), folder).mkdirs();
        minecraft.joinSingleplayer(MinecraftServer.create());
    }
}
