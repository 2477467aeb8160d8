// Server API stand-in.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;

public class Pig extends Entity {
    public boolean silent, collidable = true, invisible, invulnerable;
    public final List<PotionEffect> effects = new ArrayList<>();

    public Pig(Location location) {
        super(EntityType.PIG, location);
    }

    public void setSilent(boolean silent) { this.silent = silent; }
    public void setCollidable(boolean collidable) { this.collidable = collidable; }
    public void setInvisible(boolean invisible) { this.invisible = invisible; }
    public void setInvulnerable(boolean invulnerable) { this.invulnerable = invulnerable; }
    /**
     * Appends every effect and returns nothing, where Bukkit's addPotionEffect returns a boolean.
     */
    public void addPotionEffect(PotionEffect effect) { effects.add(effect); }
}
