/*
 * Handles lasso events: a hook from the stored Lasso rod hitting a player toggles that player's
 * leash, and a leashed player's own moves are blocked except falling, with each upward attempt
 * giving a random escape roll. Leashes are released when the pig's leash breaks or the leashed
 * player dies, and damage dealt directly by a leashed player is cancelled. Lookups go through
 * main.leashed by player or LeashedPlayerEvent's list by pig or player.
 */
package Internal;

import Internal.Obj.LeashedPlayerEvent;
import Internal.Obj.PlayerLeashed;

import java.util.Optional;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityUnleashEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class listener implements Listener {

    @EventHandler
    public void ProjHitEvent(ProjectileHitEvent event) {
        if(event.getEntity().getType() != EntityType.FISHING_HOOK) {return;}
        Player LeashOwner = (Player) event.getEntity().getShooter();
        // Only hits on players count, and only while the shooter's main hand holds an item similar
        // to main's Lasso.
        if(!(event.getHitEntity() instanceof Player)) return;
        if(!LeashOwner.getInventory().getItemInMainHand().isSimilar(main.fishingRod)) {return;}

        event.getEntity().remove();

        Player LeashedPlayer = (Player) event.getHitEntity();

        // Hooking an already leashed player releases it instead of leashing it twice.
        if (main.leashed.containsKey(LeashedPlayer)) {
            main.leashed.get(LeashedPlayer).remove();
        } else {
            main.addPlayer(LeashOwner, LeashedPlayer);
        }

    }

    @EventHandler
    public void playerMove(PlayerMoveEvent event) {
        if(!main.leashed.containsKey(event.getPlayer())) {return;}
        if(event.getTo().getY() > event.getFrom().getY()) {
            event.setCancelled(true);
            // With the default 0.01, about one upward attempt in a hundred frees the player.
            if(main.leashed.get(event.getPlayer()).generateRandom() < main.escapeChance) {
                main.leashed.get(event.getPlayer()).remove();
                event.getPlayer().sendMessage("You've Escaped");
            }
        }

        // Any X or Z change cancels the move, so only falling and turning in place pass.
        if(event.getTo().getX() > event.getFrom().getX() || event.getTo().getX() < event.getFrom().getX())
            event.setCancelled(true);

        if(event.getTo().getZ() > event.getFrom().getZ() || event.getTo().getZ() < event.getFrom().getZ())
            event.setCancelled(true);
    }

    @EventHandler
    public void lassoBreak(EntityUnleashEvent event) {
        // The unleash event's entity is the pig, so the pair is found by matching its pig.
        Optional<PlayerLeashed> leashed = LeashedPlayerEvent.getLeashed().parallelStream()
                .filter(s -> event.getEntity().equals(s.getEntity())).findFirst();
        if(leashed.isEmpty()) {return;}
        leashed.get().remove();
    }

    @EventHandler
    public void playerDeath(PlayerDeathEvent event) {
        Optional<PlayerLeashed> leashed = LeashedPlayerEvent.getLeashed().parallelStream()
                .filter(s -> event.getEntity().equals(s.getLeashedPlayer())).findFirst();
        if(leashed.isEmpty()) {return;}
        leashed.get().remove();
    }

    @EventHandler
    public void entityDamageEvent(EntityDamageByEntityEvent event) {
        if(event.getDamager() instanceof Player player) {
            Optional<PlayerLeashed> leashed = LeashedPlayerEvent.getLeashed().parallelStream()
                .filter(s -> player.equals(s.getLeashedPlayer())).findFirst();
            if (leashed.isEmpty()) {return;}
            event.setCancelled(true);
        }
    }
}
