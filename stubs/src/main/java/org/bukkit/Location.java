// Stand-in for the Bukkit API: a point in a world.
package org.bukkit;

public class Location {
    private final World world;
    private final double x;
    private final double y;
    private final double z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    /** The straight-line distance in blocks; there is none between two worlds. */
    public double distance(Location other) {
        if (world != other.world) throw new IllegalArgumentException("cannot measure distance between two worlds");
        return Math.sqrt((x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z));
    }

    @Override
    public String toString() {
        return x + " " + y + " " + z;
    }
}
