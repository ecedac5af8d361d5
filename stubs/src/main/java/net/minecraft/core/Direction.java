// Plain stand-in for the real net.minecraft.core.Direction.
package net.minecraft.core;

import java.util.Arrays;
import java.util.Iterator;
import net.minecraft.util.RandomSource;

/**
 * Axis below is a bare enum here; Minecraft's Axis also has methods such as choose and
 * isHorizontal.
 */
public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final int stepX, stepY, stepZ;

    Direction(int stepX, int stepY, int stepZ) { this.stepX = stepX; this.stepY = stepY; this.stepZ = stepZ; }
    public Direction m_122424_() { return values()[ordinal() ^ 1]; } // getOpposite
    public int m_122429_() { return stepX; } // getStepX
    public int m_122430_() { return stepY; } // getStepY
    public int m_122431_() { return stepZ; } // getStepZ

    public enum Axis { X, Y, Z }

    public enum Plane implements Iterable<Direction> {
        HORIZONTAL(NORTH, EAST, SOUTH, WEST), VERTICAL(UP, DOWN);

        private final Direction[] faces;
        Plane(Direction... faces) { this.faces = faces; }
        public Direction m_235690_(RandomSource random) { return faces[random.m_188503_(faces.length)]; } // getRandomDirection
        @Override public Iterator<Direction> iterator() { return Arrays.asList(faces).iterator(); }
    }
}
