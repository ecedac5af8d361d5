// Plain stand-in for the real net.minecraft.world.level.material.Fluids.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;

/**
 * Flowing water and flowing lava are absent here.
 */
public class Fluids {
    public static final Fluid f_76191_ = new Fluid("minecraft:empty", true, () -> Blocks.f_50016_.m_49966_()); // EMPTY
    public static final Fluid f_76193_ = new Fluid("minecraft:water", false, () -> Blocks.f_49990_.m_49966_()); // WATER
    public static final Fluid f_76195_ = new Fluid("minecraft:lava", false, () -> Blocks.f_49991_.m_49966_()); // LAVA
}
