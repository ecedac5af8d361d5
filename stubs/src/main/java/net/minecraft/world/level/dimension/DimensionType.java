// Plain stand-in for the real net.minecraft.world.level.dimension.DimensionType.
package net.minecraft.world.level.dimension;

public record DimensionType(boolean hasSkyLight, boolean f_63862_, int minY, int height) { // f_63862_: bedWorks
    public static final DimensionType OVERWORLD = new DimensionType(true, true, -64, 384);
}
