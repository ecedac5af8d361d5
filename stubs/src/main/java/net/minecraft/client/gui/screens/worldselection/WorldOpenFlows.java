// Plain stand-in for the real net.minecraft.client.gui.screens.worldselection.WorldOpenFlows.
package net.minecraft.client.gui.screens.worldselection;

import java.util.function.Function;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.LevelSettings;
import net.minecraft.world.level.levelgen.WorldDimensions;
import net.minecraft.world.level.levelgen.WorldOptions;

// Opens and creates singleplayer worlds; running one needs the integrated server, which comes with the client start.
public class WorldOpenFlows {
    public void m_233133_(Screen parent, String folder) {} // loadLevel
    @Deprecated public void m_233157_(String folder, LevelSettings settings, WorldOptions options, Function<RegistryAccess, WorldDimensions> dimensions) {} // createFreshLevel
}
