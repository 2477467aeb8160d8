// Server API stand-in.
package org.bukkit;

public class Location {
    public double x, y, z;
    public float yaw, pitch;

    /**
     * Takes no world, unlike Bukkit's constructor, which takes the World first.
     */
    public Location(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** The server's one world. */
    public Server getWorld() { return Bukkit.server; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public float getYaw() { return yaw; }
    public float getPitch() { return pitch; }
    public void setYaw(float yaw) { this.yaw = yaw; }
    public void setPitch(float pitch) { this.pitch = pitch; }

    public Location subtract(double x, double y, double z) {
        this.x -= x;
        this.y -= y;
        this.z -= z;
        return this;
    }

    public double distance(Location to) {
        return Math.sqrt((x - to.x) * (x - to.x) + (y - to.y) * (y - to.y) + (z - to.z) * (z - to.z));
    }

    @Override
    public Location clone() {
        Location copy = new Location(x, y, z);
        copy.yaw = yaw;
        copy.pitch = pitch;
        return copy;
    }

    @Override
    public String toString() {
        return x + " " + y + " " + z;
    }
}
