// Server API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Projectile;

/**
 * Not an Event here, unlike Bukkit's, so it has no cancelled flag.
 */
public record ProjectileHitEvent(Projectile getEntity, Entity getHitEntity) {}
