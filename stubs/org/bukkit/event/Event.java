// Server API stand-in.
package org.bukkit.event;

public class Event {
    /**
     * Every event here can be cancelled, unlike Bukkit's Event.
     */
    public boolean cancelled;

    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
