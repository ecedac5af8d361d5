// Plain stand-in for the real net.minecraft.world.level.StructureManager.
package net.minecraft.world.level;

// The structures placed in one level.
public class StructureManager {
    private final LevelAccessor level;

    public StructureManager(LevelAccessor level) { this.level = level; }
    public LevelAccessor getLevel() { return level; }
}
