// Plain stand-in for the real net.minecraft.world.level.chunk.LevelChunk.
package net.minecraft.world.level.chunk;

// One 16-wide column of the level (its blocks stay in the level).
public class LevelChunk {}
