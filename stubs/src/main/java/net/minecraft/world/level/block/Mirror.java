// Plain stand-in for the real net.minecraft.world.level.block.Mirror.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    // LEFT_RIGHT swaps north and south, FRONT_BACK swaps west and east.
    public Rotation m_54846_(Direction direction) { // getRotation
        boolean flips = this == LEFT_RIGHT ? direction == Direction.NORTH || direction == Direction.SOUTH : this == FRONT_BACK && (direction == Direction.WEST || direction == Direction.EAST);
        return flips ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}
