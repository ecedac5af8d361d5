// Plain stand-in for the real net.minecraft.client.multiplayer.ClientLevel.
package net.minecraft.client.multiplayer;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;

// The client's copy of a level; it has no server, and its recipes are those the server sent.
// mirror() brings it up to the server's level each tick, as the server's updates would.
public class ClientLevel extends Level {
    private final ClientPacketListener connection;
    private final RegistryAccess registries;
    private final RecipeManager recipes = new RecipeManager();
    private Level source;

    public ClientLevel(ClientPacketListener connection, ResourceKey<Level> dimension, DimensionType type, RegistryAccess registries, long seed) {
        super(true, dimension, type, new GameRules(), seed);
        this.connection = connection;
        this.registries = registries;
    }

    @Override public MinecraftServer m_7654_() { return null; } // getServer
    @Override public RegistryAccess m_9598_() { return registries; } // registryAccess
    @Override public RecipeManager m_7465_() { return recipes; } // getRecipeManager
    @Override public List<AbstractClientPlayer> m_6907_() { return getAllEntities().stream().filter(e -> e instanceof AbstractClientPlayer).map(e -> (AbstractClientPlayer) e).toList(); } // players
    public Entity m_6815_(int id) { return getAllEntities().stream().filter(e -> e.m_19879_() == id).findFirst().orElse(null); } // getEntity
    public void m_7462_() { connection.disconnect(); } // disconnect
    // A block the client has not set itself is the server's.
    @Override protected BlockState defaultBlock(BlockPos pos) { return source != null ? source.m_8055_(pos) : Blocks.f_50016_.m_49966_(); }

    public void tickEntities() { for (Entity entity : getAllEntities()) if (entity.m_20202_() == null) { entity.f_19797_++; entity.m_8119_(); } }

    // The time, the blocks (the client's own changes give way to the server's) and every entity: a
    // new one gets a copy here with the same id and all its synced data (tracked is told of it),
    // other players coming as remote players; each copy takes its entity's saved state but its Forge
    // data (which the server keeps to itself) and changed synced data, and a copy whose entity is
    // gone is removed.
    public void mirror(Level level, Consumer<Entity> tracked) {
        source = level;
        gameTime = level.m_46467_(); setDayTime(level.m_46468_()); m_46465_();
        blocks().clear();
        Set<Integer> live = new HashSet<>();
        for (Entity entity : level.getAllEntities()) {
            Entity copy = m_6815_(entity.m_19879_());
            if (copy == null) {
                if ((copy = entity instanceof Player player ? new RemotePlayer(this, player.getGameProfile()) : entity.m_6095_().m_20615_(this)) == null) continue;
                copy.setId(entity.m_19879_());
                copy.getEntityData().assignValues(entity.getEntityData().packAll());
                m_7967_(copy);
                tracked.accept(entity);
            }
            live.add(entity.m_19879_());
            CompoundTag saved = entity.m_20240_(new CompoundTag());
            saved.m_128473_("ForgeData");
            copy.m_20258_(saved);
            copy.getEntityData().assignValues(entity.getEntityData().packDirty());
        }
        for (Entity copy : getAllEntities()) if (!live.contains(copy.m_19879_())) copy.remove(Entity.RemovalReason.DISCARDED);
    }
}
