// Server API stand-in.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.util.Vector;

public class Entity {
    private final EntityType type;
    public Location location;
    public Vector velocity = new Vector(0, 0, 0);
    public Entity leashHolder;

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location.clone();
    }

    public EntityType getType() { return type; }
    public Location getLocation() { return location.clone(); }
    public Vector getVelocity() { return velocity; }
    public void setVelocity(Vector velocity) { this.velocity = velocity; }
    /**
     * Returns nothing, where Bukkit's teleport returns a boolean.
     */
    public void teleport(Location location) { this.location = location.clone(); }
    public void teleport(Entity entity) { teleport(entity.location); }

    public void setLeashHolder(Entity holder) {
        leashHolder = holder;
        if (holder != null) System.out.println("leash made: " + holder + " holds " + type);
    }

    public void remove() {
        Bukkit.server.entities.remove(this);
        System.out.println(type + " removed");
    }
}
