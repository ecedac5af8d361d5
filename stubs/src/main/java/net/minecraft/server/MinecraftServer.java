// Plain stand-in for the real net.minecraft.server.MinecraftServer.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.Difficulty;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.loot.LootDataManager;

// The server's levels and the data they share: registries, rules, recipes, loot, templates, advancements, commands and players.
public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final RegistryAccess registryAccess;
    private final GameRules gameRules = new GameRules();
    private final RecipeManager recipes = new RecipeManager();
    private final LootDataManager lootData = new LootDataManager();
    private final StructureTemplateManager templates = new StructureTemplateManager();
    private final Commands commands = new Commands();
    private final PlayerList playerList = new PlayerList();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private Difficulty difficulty = Difficulty.NORMAL;

    public MinecraftServer(RegistryAccess registryAccess) { this.registryAccess = registryAccess; }

    public void addLevel(ServerLevel level) { levels.put(level.m_46472_(), level); }
    public Iterable<ServerLevel> m_129785_() { return levels.values(); } // getAllLevels
    public ServerLevel m_129880_(ResourceKey<Level> dimension) { return levels.get(dimension); } // getLevel
    public ServerLevel m_129783_() { return levels.values().stream().findFirst().orElse(null); } // overworld
    public RegistryAccess m_206579_() { return registryAccess; } // registryAccess
    public GameRules m_129900_() { return gameRules; } // getGameRules
    public RecipeManager m_129894_() { return recipes; } // getRecipeManager
    public LootDataManager m_278653_() { return lootData; } // getLootData
    public StructureTemplateManager m_236738_() { return templates; } // getStructureManager
    public Commands m_129892_() { return commands; } // getCommands
    public PlayerList m_6846_() { return playerList; } // getPlayerList
    public ServerAdvancementManager m_129889_() { return advancements; } // getAdvancements
    public CommandSourceStack m_129893_() { return new CommandSourceStack(this, m_129783_(), false); } // createCommandSourceStack
    public Difficulty getDifficulty() { return difficulty; }
    public void setDifficulty(Difficulty difficulty) { this.difficulty = difficulty; levels.values().forEach(level -> level.setDifficulty(difficulty)); }
}
