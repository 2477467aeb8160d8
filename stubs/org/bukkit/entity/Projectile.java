// Server API stand-in.
package org.bukkit.entity;

public class Projectile extends Entity {
    private final Entity shooter;

    public Projectile(Entity shooter) {
        super(EntityType.FISHING_HOOK, shooter.location);
        this.shooter = shooter;
    }

    /**
     * Returns an Entity here, where Bukkit returns a ProjectileSource.
     */
    public Entity getShooter() { return shooter; }
}
