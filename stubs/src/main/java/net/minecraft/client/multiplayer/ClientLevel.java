// Plain stand-in for the real net.minecraft.client.multiplayer.ClientLevel.
package net.minecraft.client.multiplayer;

import java.util.List;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

// The client's copy of a level; it has no server, and its recipes are those the server sent.
public class ClientLevel extends Level {
    private final RegistryAccess registries;
    private final RecipeManager recipes = new RecipeManager();

    public ClientLevel(ResourceKey<Level> dimension, DimensionType type, RegistryAccess registries, long seed) {
        super(true, dimension, type, new GameRules(), seed);
        this.registries = registries;
    }

    @Override public MinecraftServer m_7654_() { return null; } // getServer
    @Override public RegistryAccess m_9598_() { return registries; } // registryAccess
    @Override public RecipeManager m_7465_() { return recipes; } // getRecipeManager
    @Override public List<AbstractClientPlayer> m_6907_() { return getAllEntities().stream().filter(e -> e instanceof AbstractClientPlayer).map(e -> (AbstractClientPlayer) e).toList(); } // players
    public Entity m_6815_(int id) { return getAllEntities().stream().filter(e -> e.m_19879_() == id).findFirst().orElse(null); } // getEntity
}
