// Plain stand-in for the real net.minecraft.world.level.levelgen.WorldOptions.
package net.minecraft.world.level.levelgen;

public class WorldOptions {
}
