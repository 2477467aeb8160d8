// Server API stand-in.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    /** Below 0, the period runs it once. */
    public long next, period;

    public void runTask(Plugin plugin) {
        runTaskTimer(plugin, 1, -1);
    }

    /**
     * Returns no BukkitTask and skips Bukkit's already-scheduled check.
     */
    public void runTaskTimer(Plugin plugin, long delay, long period) {
        next = Bukkit.server.tick + Math.max(delay, 1);
        this.period = period;
        Bukkit.server.tasks.add(this);
    }
}
