// Plain stand-in for the real net.minecraft.server.level.ServerChunkCache.
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkGenerator;

/**
 * Keeps no chunks, unlike the game's loading cache.
 */
public class ServerChunkCache {
    private final ServerLevel level;
    private final ChunkGenerator generator;

    public ServerChunkCache(ServerLevel level, ChunkGenerator generator) { this.level = level; this.generator = generator; }
    public ChunkGenerator m_8481_() { return generator; } // getGenerator
    public ServerLevel getLevel() { return level; }
}
