// Server API stand-in.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    public final List<String> messages = new ArrayList<>();

    public Player(String name, Location location) {
        super(EntityType.PLAYER, location);
        this.name = name;
    }

    public PlayerInventory getInventory() { return inventory; }

    @Override
    public void sendMessage(String message) {
        // Records each message for the tests to read, where Bukkit sends it to the client.
        messages.add(message);
        System.out.println(name + " <- " + message);
    }

    @Override
    public String toString() {
        return name;
    }
}
