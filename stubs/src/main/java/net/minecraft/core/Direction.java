// Stand-in for Minecraft.
package net.minecraft.core;

import org.joml.Quaternionf;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    public final int x;
    public final int y;
    public final int z;

    Direction(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float m_122435_() { return (float) Math.toDegrees(Math.atan2(-x, z) + 2 * Math.PI) % 360.0F; }
    public int m_122411_() { return ordinal(); }

    public Quaternionf m_253075_() { return new Quaternionf().rotationTo(0, 1, 0, x, y, z); }
}
