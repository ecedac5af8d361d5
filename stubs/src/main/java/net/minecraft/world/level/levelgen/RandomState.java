// Plain stand-in for the real net.minecraft.world.level.levelgen.RandomState.
package net.minecraft.world.level.levelgen;

// The seeded noise state of a world's generator; nothing here reads noise yet, so it only keeps the seed.
public record RandomState(long seed) {
}
