// Plain stand-in for the real net.minecraft.server.level.ServerLevel.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource;
    private final StructureManager structureManager = new StructureManager(this);

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, DimensionType type, ChunkGenerator generator, long seed) {
        super(false, dimension, type, server.m_129900_(), seed);
        this.server = server;
        this.chunkSource = new ServerChunkCache(this, generator);
    }

    @Override public MinecraftServer m_7654_() { return server; } // getServer
    @Override public ServerLevel m_6018_() { return this; } // getLevel
    @Override public RegistryAccess m_9598_() { return server.m_206579_(); } // registryAccess
    @Override public RecipeManager m_7465_() { return server.m_129894_(); } // getRecipeManager
    public StructureTemplateManager m_215082_() { return server.m_236738_(); } // getStructureManager
    public StructureManager m_215010_() { return structureManager; } // structureManager
    public ServerChunkCache m_7726_() { return chunkSource; } // getChunkSource
    @Override protected BlockState defaultBlock(BlockPos pos) { return chunkSource == null ? super.defaultBlock(pos) : chunkSource.m_8481_().baseBlock(pos.m_123342_(), this); }
    public Entity m_8791_(UUID id) { return getEntityByUUID(id); } // getEntity
    public void m_8615_(long time) { setDayTime(time); } // setDayTime
    @Override public List<ServerPlayer> m_6907_() { return getAllEntities().stream().filter(e -> e instanceof ServerPlayer).map(e -> (ServerPlayer) e).toList(); } // players

    // No client listens here; the answer is how many players are near enough to have seen them.
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { // sendParticles
        return (int) m_6907_().stream().filter(p -> p.m_20275_(x, y, z) < 32 * 32).count();
    }

    // The level counts each entity's ticks; riders tick after their vehicle, which places them.
    private void tickNonPassenger(Entity entity) {
        // Old position and rotation are not saved before the tick as the game does, and only
        // direct riders tick, so a rider's own riders, having a vehicle, never tick.
        entity.f_19797_++;
        entity.m_8119_();
        for (Entity rider : entity.getPassengers()) if (!rider.m_213877_() && rider.m_20202_() == entity) { rider.f_19797_++; rider.rideTick(); }
    }

    // One game tick: the clocks move, due block ticks run, a few random block ticks, then every entity ticks.
    public void tick() {
        gameTime++;
        if (m_46469_().m_46207_(GameRules.f_46140_)) setDayTime(m_46468_() + 1);
        m_46465_();
        List<ScheduledTick> due = new ArrayList<>(blockTicks.stream().filter(t -> t.due() <= gameTime).sorted(Comparator.comparingLong(ScheduledTick::due).thenComparingLong(ScheduledTick::order)).toList());
        blockTicks.removeAll(due);
        for (ScheduledTick t : due) {
            BlockState state = m_8055_(t.pos());
            if (state.m_60713_(t.block())) state.tick(this, t.pos(), f_46441_);
        }
        for (Map.Entry<Long, BlockState> entry : List.copyOf(blocks().entrySet()))
            if (entry.getValue().isRandomlyTicking() && f_46441_.m_188503_(4096) < 3 && blocks().get(entry.getKey()) == entry.getValue()) entry.getValue().m_222972_(this, BlockPos.m_122022_(entry.getKey()), f_46441_);
        for (Entity entity : getAllEntities()) if (!entity.m_213877_() && entity.m_20202_() == null) tickNonPassenger(entity);
    }
}
