// Plain stand-in for the real net.minecraft.world.level.material.FluidState.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.BlockState;

public class FluidState {
    private final Fluid type;
    private final boolean source, empty;

    FluidState(Fluid type, boolean source, boolean empty) { this.type = type; this.source = source; this.empty = empty; }
    public Fluid m_76152_() { return type; } // getType
    public boolean m_76170_() { return source; } // isSource
    public boolean m_76178_() { return empty; } // isEmpty
    public BlockState m_76188_() { return type.legacyBlock(); } // createLegacyBlock
    @Override public String toString() { return "FluidState{" + type + "}"; }
}
