package Internal.Obj;

import Internal.main;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.scheduler.BukkitRunnable;

public class LeashedPlayerEvent{

    /**
     * Static, so every instance shares one list.
     */
    private static ArrayList<PlayerLeashed> leashed = new ArrayList<>();

    public LeashedPlayerEvent() {
        run();
    }

    public void addEntity(PlayerLeashed leashed) {
        this.leashed.add(leashed);
    }

    public void removeEntity(PlayerLeashed leashed) {
        this.leashed.remove(leashed);
    }

    /**
     * Runs every tick on the main thread, as do the handlers that change the list.
     */
    public void run() {
        new BukkitRunnable() {
            @Override
            public void run() {
                for (PlayerLeashed e : leashed) {
                    // The player copies the pig's velocity, and is snapped to the pig once more
                    // than 0.5 blocks apart or in another world, keeping its own yaw and pitch.
                    e.getLeashedPlayer().setVelocity(e.getEntity().getVelocity());
                    if (e.getLeashedPlayer().getLocation().getWorld() != e.getEntity().getLocation().getWorld() || e.getLeashedPlayer().getLocation().distance(e.getEntity().getLocation()) > 0.5) teleport(e);
                }
            }
        }.runTaskTimer(main.getPlugin(), 0, 0);
    }

    public void teleport(PlayerLeashed e) {
        new BukkitRunnable() {
            @Override
            public void run() {
                Location loc = e.getEntity().getLocation();
                loc.setYaw(e.getLeashedPlayer().getLocation().getYaw());
                loc.setPitch(e.getLeashedPlayer().getLocation().getPitch());
                e.getLeashedPlayer().teleport(loc);
            }
        }.runTask(main.getPlugin());
    }

    public static ArrayList<PlayerLeashed> getLeashed() {
        return leashed;
    }
}
