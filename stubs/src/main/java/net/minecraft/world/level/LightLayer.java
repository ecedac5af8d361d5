// Plain stand-in for the real net.minecraft.world.level.LightLayer.
package net.minecraft.world.level;

public enum LightLayer { SKY, BLOCK }
