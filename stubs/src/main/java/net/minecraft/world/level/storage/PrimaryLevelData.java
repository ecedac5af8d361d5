// Plain stand-in for the real net.minecraft.world.level.storage.PrimaryLevelData.
package net.minecraft.world.level.storage;

public class PrimaryLevelData {
    public enum SpecialWorldProperty {} // its values are not needed
}
