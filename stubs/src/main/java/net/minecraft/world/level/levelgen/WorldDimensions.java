// Plain stand-in for the real net.minecraft.world.level.levelgen.WorldDimensions.
package net.minecraft.world.level.levelgen;

public class WorldDimensions {
}
