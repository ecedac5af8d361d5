// Plain stand-in for the real net.minecraft.world.level.LevelSettings.
package net.minecraft.world.level;

public class LevelSettings {
}
