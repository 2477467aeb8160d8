/*
 * Links a lasso owner to a caught player through a hidden pig whose leash the owner holds, and
 * LeashedPlayerEvent's per-tick loop then moves the player with the pig. Construction registers
 * the pair with that loop, and remove() unregisters it everywhere and deletes the pig.
 */
package Internal.Obj;

import Internal.main;

import java.util.Random;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PlayerLeashed implements Listener {

    Player LeashOwner;
    Player LeashedPlayer;
    Pig pig;


    public PlayerLeashed(Player LeashOwner, Player LeashedPlayer) {
        this.LeashOwner = LeashOwner;
        this.LeashedPlayer = LeashedPlayer;
        pig = (Pig) LeashedPlayer.getLocation().getWorld().spawnEntity(LeashedPlayer.getLocation().subtract(0, 50, 0), EntityType.PIG);
        pig.setSilent(true);
        pig.setCollidable(false);
        pig.setInvisible(true);
        pig.setInvulnerable(true);
        pig.teleport(LeashedPlayer);
        pig.setLeashHolder(LeashOwner);
        // Slowness at amplifier 100 for 1000000 ticks, with particles off, keeps the pig from
        // walking on its own.
        pig.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 1000000, 100, false, false));
        main.movePlayer.addEntity(this);
    }

    public Player getLeashOwner() {
        return LeashOwner;
    }

    public Player getLeashedPlayer() {
        return LeashedPlayer;
    }

    public Pig getEntity() {
        return pig;
    }

    public double generateRandom() {
        return new Random().nextDouble();
    }

    public void remove() {
        main.movePlayer.removeEntity(this);
        // Dropping the map entry lets the next hook leash this player again.
        main.leashed.remove(LeashedPlayer);
        pig.setLeashHolder(null);
        pig.remove();
    }

}
