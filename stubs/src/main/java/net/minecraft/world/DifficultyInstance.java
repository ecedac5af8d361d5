// Plain stand-in for the real net.minecraft.world.DifficultyInstance.
package net.minecraft.world;

public class DifficultyInstance {}
