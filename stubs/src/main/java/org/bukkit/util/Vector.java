/*
 * Immutable, unlike the server's Vector, and offers no arithmetic.
 */
package org.bukkit.util;

/**
 * Stand-in for the server's org.bukkit.util.Vector: a velocity or direction.
 */
public class Vector {
    private final double x;
    private final double y;
    private final double z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public double length() {
        return Math.sqrt(x * x + y * y + z * z);
    }
}
