// Plain stand-in for the real net.minecraft.world.level.Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.AABB;

// Blocks by position, entities, time of day, light, weather-free sky, game rules and scheduled block ticks.
public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.create(ResourceKey.createRegistryKey(new ResourceLocation("dimension")), new ResourceLocation("overworld")); // OVERWORLD
    public final boolean f_46443_; // isClientSide
    public final RandomSource f_46441_; // random
    private final ResourceKey<Level> dimension;
    private final DimensionType dimensionType;
    private final GameRules gameRules;
    private final WorldBorder border = new WorldBorder();
    private final Map<Long, BlockState> blocks = new HashMap<>();
    private final Map<Long, Integer> lightSources = new HashMap<>();
    private final Map<Long, Holder<Biome>> biomes = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    protected final List<ScheduledTick> blockTicks = new ArrayList<>();
    private Holder<Biome> defaultBiome;
    private DamageSources damageSources;
    /**
     * The difficulty is fixed at normal, whereas the game reads it from level data.
     */
    private final Difficulty difficulty = Difficulty.NORMAL;
    protected long gameTime, dayTime, tickOrder;
    private int skyDarken;

    protected Level(boolean clientSide, ResourceKey<Level> dimension, DimensionType dimensionType, GameRules gameRules, long seed) {
        this.f_46443_ = clientSide; this.dimension = dimension; this.dimensionType = dimensionType; this.gameRules = gameRules;
        this.f_46441_ = RandomSource.m_216335_(seed);
        m_46465_();
    }

    public record ScheduledTick(BlockPos pos, Block block, long due, long order) {}

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }

    public ResourceKey<Level> m_46472_() { return dimension; } // dimension
    @Override public DimensionType m_6042_() { return dimensionType; } // dimensionType
    public GameRules m_46469_() { return gameRules; } // getGameRules
    @Override public WorldBorder m_6857_() { return border; } // getWorldBorder
    @Override public Difficulty m_46791_() { return difficulty; } // getDifficulty
    @Override public RandomSource m_213780_() { return f_46441_; } // getRandom
    public DamageSources m_269111_() { if (damageSources == null) damageSources = new DamageSources(); return damageSources; } // damageSources
    public abstract RecipeManager m_7465_(); // getRecipeManager
    /**
     * Here -30000000 itself is out on x and z, whereas the game allows -30000000 up to, but not
     * including, 30000000.
     */
    public boolean m_46739_(BlockPos pos) { return !isOutsideBuildHeight(pos) && Math.abs(pos.m_123341_()) < 30000000 && Math.abs(pos.m_123343_()) < 30000000; } // isInWorldBounds
    /**
     * Only the world border is checked. The game's Level always allows this, and its server level
     * adds spawn protection.
     */
    public boolean m_7966_(Player player, BlockPos pos) { return border.m_61937_(pos); } // mayInteract
    /**
     * Each call returns a fresh empty chunk, not the loaded chunk that the game returns.
     */
    public LevelChunk m_46745_(BlockPos pos) { return new LevelChunk(); } // getChunkAt

    // Blocks
    @Override public BlockState m_8055_(BlockPos pos) { BlockState state = blocks.get(pos.m_121878_()); return state != null ? state : defaultBlock(pos); } // getBlockState
    protected BlockState defaultBlock(BlockPos pos) { return Blocks.f_50016_.m_49966_(); } // a cell never set: air, or what the generator lays there
    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); } // setBlockAndUpdate

    // Flags: 16 skips the shape updates of the neighbours, 32 keeps them from dropping when they break, 64 marks a move.
    @Override public boolean m_7731_(BlockPos pos, BlockState state, int flags) { // setBlock
        if (!m_46739_(pos)) return false;
        BlockPos at = pos.m_7949_();
        BlockState old = m_8055_(at);
        if (old == state) return false;
        long key = at.m_121878_();
        if (state == defaultBlock(at)) blocks.remove(key); else blocks.put(key, state);
        int light = state.getLightEmission(this, at);
        if (light > 0) lightSources.put(key, light); else lightSources.remove(key);
        boolean moved = (flags & 64) != 0;
        // onRemove runs on either side but only when the block type changes. The game calls it on
        // the server for any state change.
        if (!old.m_60713_(state.m_60734_())) old.onRemove(this, at, state, moved);
        if (!f_46443_) state.onPlace(this, at, old, moved);
        // Flags 1 and 2 are ignored, so neighbours get no neighborChanged call and nothing goes to
        // clients, unlike the game.
        if ((flags & 16) == 0) for (Direction direction : Direction.values()) {
            BlockPos near = at.m_121945_(direction);
            BlockState neighbour = m_8055_(near), updated = neighbour.updateShape(direction.m_122424_(), m_8055_(at), this, near, at);
            if (updated == neighbour) continue;
            if (updated.m_60795_() && !neighbour.m_60795_()) m_46953_(near, (flags & 32) == 0, null);
            else m_7731_(near, updated, flags & ~32);
        }
        return true;
    }

    @Override public boolean m_7471_(BlockPos pos, boolean moving) { return m_7731_(pos, m_6425_(pos).m_76188_(), 3 | (moving ? 64 : 0)); } // removeBlock

    // The block gives way to its fluid or air, dropping its loot when asked.
    @Override public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) { // destroyBlock
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        if (drop) Block.dropResources(state, this, pos);
        return m_7731_(pos, m_6425_(pos).m_76188_(), 3);
    }

    @Override public void m_186460_(BlockPos pos, Block block, int delay) { // scheduleTick
        BlockPos at = pos.m_7949_();
        if (blockTicks.stream().noneMatch(t -> t.pos().equals(at) && t.block() == block)) blockTicks.add(new ScheduledTick(at, block, gameTime + delay, tickOrder++));
    }
    public Map<Long, BlockState> blocks() { return blocks; }

    // Entities
    @Override public boolean m_7967_(Entity entity) { // addFreshEntity
        entities.removeIf(Entity::m_213877_);
        if (entity.m_213877_() || entities.stream().anyMatch(e -> e == entity || e.m_20148_().equals(entity.m_20148_()))) return false;
        entities.add(entity);
        return true;
    }
    public List<Entity> getAllEntities() { return entities.stream().filter(e -> !e.m_213877_()).toList(); }
    public Entity getEntityByUUID(UUID id) { return entities.stream().filter(e -> !e.m_213877_() && e.m_20148_().equals(id)).findFirst().orElse(null); }
    @Override public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) { // getEntitiesOfClass
        List<T> found = new ArrayList<>();
        for (Entity e : List.copyOf(entities)) if (!e.m_213877_() && type.isInstance(e) && e.m_20191_().m_82381_(box) && filter.test(type.cast(e))) found.add(type.cast(e));
        return found;
    }
    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) { return m_6443_(Entity.class, box, e -> e != except && filter.test(e)); } // getEntities
    @Override public List<? extends Player> m_6907_() { return entities.stream().filter(e -> e instanceof Player && !e.m_213877_()).map(e -> (Player) e).toList(); } // players
    @Override public Player m_46003_(UUID id) { return m_6907_().stream().filter(p -> p.m_20148_().equals(id)).findFirst().orElse(null); } // getPlayerByUUID
    @Override public Player m_45924_(double x, double y, double z, double maxDistance, boolean excludeCreative) { // getNearestPlayer
        Player best = null;
        double bestDistance = 0;
        for (Entity e : entities) if (e instanceof Player p && !p.m_213877_() && !p.m_5833_() && !(excludeCreative && p.m_150110_().f_35937_)) {
            double distance = p.m_20275_(x, y, z);
            if ((maxDistance < 0 || distance < maxDistance * maxDistance) && (best == null || distance < bestDistance)) { best = p; bestDistance = distance; }
        }
        return best;
    }

    // Time and light
    @Override public long m_46467_() { return gameTime; } // getGameTime
    @Override public long m_46468_() { return dayTime; } // getDayTime
    public void setDayTime(long time) { dayTime = time; }
    // Day is the first half of each 24000-tick day; at night the sky light is darkened by 11.
    public void m_46465_() { skyDarken = Math.floorMod(dayTime, 24000L) < 12000 ? 0 : 11; } // updateSkyBrightness
    /**
     * Darkness jumps between 0 and 11 at tick 12000 here. The game eases it over dusk and dawn and
     * also darkens for rain.
     */
    public boolean m_46461_() { return skyDarken == 0; } // isDay
    // Nothing above pos that stops light.
    @Override public boolean m_45527_(BlockPos pos) { // canSeeSky
        for (int y = pos.m_123342_(); y < m_151558_(); y++) {
            BlockState state = m_8055_(new BlockPos(pos.m_123341_(), y, pos.m_123343_()));
            if (!state.m_60795_() && (state.canOcclude() || !state.m_60819_().m_76178_())) return false;
        }
        return true;
    }
    // Sky light is full under open sky; block light fades by one per step from each glowing block.
    @Override public int getBrightness(LightLayer layer, BlockPos pos) {
        // Sky light is all or nothing here. In the game it also drops under leaves, water and
        // other light-filtering blocks.
        if (layer == LightLayer.SKY) return dimensionType.hasSkyLight() && m_45527_(pos) ? 15 : 0;
        int light = 0;
        // Block light passes through solid blocks here. The game's light engine spreads it only
        // through cells that let light pass.
        for (Map.Entry<Long, Integer> source : lightSources.entrySet()) {
            BlockPos from = BlockPos.m_122022_(source.getKey());
            int distance = Math.abs(from.m_123341_() - pos.m_123341_()) + Math.abs(from.m_123342_() - pos.m_123342_()) + Math.abs(from.m_123343_() - pos.m_123343_());
            light = Math.max(light, source.getValue() - distance);
        }
        return light;
    }
    @Override public int m_46803_(BlockPos pos) { return Math.max(getBrightness(LightLayer.BLOCK, pos), getBrightness(LightLayer.SKY, pos) - skyDarken); } // getMaxLocalRawBrightness

    // Biomes, kept per 4x4x4 cell; unset cells are plains.
    @Override public Holder<Biome> m_204166_(BlockPos pos) { // getBiome
        Holder<Biome> biome = biomes.get(new BlockPos(pos.m_123341_() >> 2, pos.m_123342_() >> 2, pos.m_123343_() >> 2).m_121878_());
        if (biome != null) return biome;
        if (defaultBiome == null) defaultBiome = m_9598_().<Biome>m_175515_(Registries.f_256952_).m_246971_(Biomes.f_48202_);
        return defaultBiome;
    }
    public void setBiome(BlockPos pos, Holder<Biome> biome) { biomes.put(new BlockPos(pos.m_123341_() >> 2, pos.m_123342_() >> 2, pos.m_123343_() >> 2).m_121878_(), biome); }

    // Sounds have no listener here.
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {} // playSound
    @Override public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {} // playSound

    public Explosion m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) { // explode
        Explosion explosion = new Explosion(this, source, x, y, z, radius, interaction);
        explosion.explode();
        return explosion;
    }

    @Override public String toString() { return getClass().getSimpleName() + "[" + dimension + "]"; }
}
