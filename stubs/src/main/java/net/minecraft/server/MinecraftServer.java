// Plain stand-in for the real net.minecraft.server.MinecraftServer.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.players.PlayerList;
import net.minecraft.tags.TagLoader;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.loot.LootDataManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.ForgeBiomeModifiers;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.ForgeRegistries;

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

    public MinecraftServer(RegistryAccess registryAccess) { this.registryAccess = registryAccess; }

    // A server from the data on the class path (mods already loaded): the biomes of data/*/worldgen/biome with the
    // Forge biome modifiers applied, every tag, recipe, loot table and advancement, and an overworld whose floor is
    // flat stone with its top at y = -1 and plains wherever no other biome is set.
    public static MinecraftServer create() {
        Bootstrap.bootStrap();
        ResourceManager resources = ResourceManager.classpath();
        MappedRegistry<Biome> biomes = new MappedRegistry<>(Registries.f_256952_);
        resources.json("worldgen/biome").forEach((id, json) -> biomes.register(ResourceKey.create(Registries.f_256952_, id), biome(id, json.getAsJsonObject())));
        // Only the biome registry is in this RegistryAccess; the game's holds every registry,
        // built-in and data-driven.
        MinecraftServer server = new MinecraftServer(new RegistryAccess.ImmutableRegistryAccess(List.of(biomes)));
        server.loadData(resources);
        ForgeBiomeModifiers.apply(resources.json("forge/biome_modifier"), biomes);
        server.addLevel(new ServerLevel(server, Level.f_46428_, DimensionType.OVERWORLD, new ChunkGenerator(0, 0), 0L));
        return server;
    }

    // One server tick: each level ticks between its Forge LevelTickEvents.
    public void tick() {
        // No Forge ServerTickEvent is posted around the levels, as a Forge server does.
        for (ServerLevel level : List.copyOf(levels.values())) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, level));
            level.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
        }
    }

    // Reads the reloadable data again from the class path: tags, recipes, loot tables, advancements.
    public void reloadData() { loadData(ResourceManager.classpath()); }

    private void loadData(ResourceManager resources) {
        MappedRegistry<Biome> biomes = (MappedRegistry<Biome>) registryAccess.<Biome>m_175515_(Registries.f_256952_);
        TagLoader.load(resources, "blocks", Registries.f_256747_, ForgeRegistries.BLOCKS::getValue);
        TagLoader.load(resources, "items", Registries.f_256913_, ForgeRegistries.ITEMS::getValue);
        TagLoader.load(resources, "entity_types", ResourceKey.createRegistryKey(ForgeRegistries.ENTITY_TYPES.getRegistryName()), ForgeRegistries.ENTITY_TYPES::getValue);
        TagLoader.load(resources, "worldgen/biome", Registries.f_256952_, id -> biomes.getHolder(ResourceKey.create(Registries.f_256952_, id)).map(h -> h.m_203334_()).orElse(null));
        recipes.load(resources.json("recipes"));
        lootData.load(resources.json("loot_tables"));
        templates.load(resources);
        advancements.load(resources.json("advancements"));
    }

    // {"temperature", "spawners": {category: [spawner...]}, "features": [[placed feature id...] per step]}
    private static Biome biome(ResourceLocation id, JsonObject json) {
        MobSpawnSettings spawns = new MobSpawnSettings();
        if (json.has("spawners")) for (Map.Entry<String, JsonElement> category : json.getAsJsonObject("spawners").entrySet())
            for (JsonElement spawner : category.getValue().getAsJsonArray())
                spawns.addSpawn(MobCategory.valueOf(category.getKey().toUpperCase(Locale.ROOT)), ForgeBiomeModifiers.spawner(id, spawner.getAsJsonObject()));
        Biome biome = new Biome(json.get("temperature").getAsFloat(), spawns);
        if (json.has("features")) for (JsonElement step : json.getAsJsonArray("features"))
            for (JsonElement feature : step.getAsJsonArray()) biome.features().add(new ResourceLocation(feature.getAsString()));
        return biome;
    }

    public void addLevel(ServerLevel level) { levels.put(level.m_46472_(), level); }
    public Iterable<ServerLevel> m_129785_() { return levels.values(); } // getAllLevels
    /**
     * The first level added, whatever its key; the game's overworld() looks the level up by the
     * overworld key.
     */
    public ServerLevel m_129783_() { return levels.values().stream().findFirst().orElse(null); } // overworld
    public RegistryAccess m_206579_() { return registryAccess; } // registryAccess
    public GameRules m_129900_() { return gameRules; } // getGameRules
    public RecipeManager m_129894_() { return recipes; } // getRecipeManager
    public LootDataManager m_278653_() { return lootData; } // getLootData
    public StructureTemplateManager m_236738_() { return templates; } // getStructureManager
    public Commands m_129892_() { return commands; } // getCommands
    public PlayerList m_6846_() { return playerList; } // getPlayerList
    public ServerAdvancementManager m_129889_() { return advancements; } // getAdvancements
    public CommandSourceStack m_129893_() { return new CommandSourceStack(m_129783_(), null); } // createCommandSourceStack
}
