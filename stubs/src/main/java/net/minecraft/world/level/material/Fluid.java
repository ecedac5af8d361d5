// Plain stand-in for the real net.minecraft.world.level.material.Fluid.
package net.minecraft.world.level.material;

import java.util.function.Supplier;

import net.minecraft.world.level.block.state.BlockState;

public class Fluid {
    private final String name;
    private final FluidState source;
    private final Supplier<BlockState> block;

    /**
     * Each fluid has one fixed state, while real fluids also have level states.
     */
    public Fluid(String name, boolean empty, Supplier<BlockState> block) { this.name = name; this.block = block; this.source = new FluidState(this, !empty, empty); }
    public FluidState m_76145_() { return source; } // defaultFluidState
    public BlockState legacyBlock() { return block.get(); }
    @Override public String toString() { return name; }
}
