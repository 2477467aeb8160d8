// Stand-in for the Minecraft server, not a server.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final List<Entity> entities = new ArrayList<>();
    public final Map<String, Player> players = new HashMap<>();
    public final List<BukkitRunnable> tasks = new ArrayList<>();
    public long tick;
    public final Map<String, Command> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    public CommandSender console = message -> System.out.println("console <- " + message);

    /** Loads plugin.yml's main class in a class loader of its own, with fresh static state. */
    public Server(File folder) throws Exception {
        Bukkit.server = this;
        URL yml = Server.class.getClassLoader().getResource("plugin.yml");
        Map<String, Object> plugin = new Yaml().load(yml.openStream());
        ((Map<String, Map<String, String>>) plugin.get("commands")).forEach((name, command) -> commands.put(name, new Command(command.get("usage"))));
        JavaPlugin main = (JavaPlugin) new URLClassLoader(new URL[] {new URL(yml.toString().replace("plugin.yml", ""))}, Server.class.getClassLoader()) {
            @Override
            protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                Class<?> loaded = findLoadedClass(name);
                return loaded != null ? loaded : name.matches("(org|java)\\..*") ? super.loadClass(name, resolve) : findClass(name);
            }
        }.loadClass((String) plugin.get("main")).getConstructor().newInstance();
        main.dataFolder = new File(folder, "plugins/" + plugin.get("name"));
        main.onEnable();
        System.out.println(plugin.get("name") + " enabled");
    }

    /**
     * Only PIG gets its own class, and any other type comes back as a plain Entity, unlike
     * Bukkit's typed entities.
     */
    public Entity spawnEntity(Location location, EntityType type) {
        Entity entity = type == EntityType.PIG ? new Pig(location) : new Entity(type, location);
        entities.add(entity);
        System.out.println(type + " spawned at " + location);
        return entity;
    }

    /**
     * Ignores the plugin, where Bukkit ties each listener to its plugin.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    private <T> T call(T event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
            }
        }
        return event;
    }

    /** Runs the tasks due, then breaks leashes over 10 blocks long and pulls in those over 6. */
    private void tick() throws Exception {
        tick++;
        for (BukkitRunnable task : List.copyOf(tasks)) {
            if (task.next > tick) continue;
            task.run();
            task.next = tick + Math.max(task.period, 1);
            if (task.period < 0) tasks.remove(task);
        }
        for (Entity entity : List.copyOf(entities)) {
            if (entity.leashHolder == null) continue;
            Location at = entity.location, to = entity.leashHolder.location;
            double distance = at.distance(to), pull = (distance - 6) / distance;
            if (distance > 10) {
                System.out.println("leash broken: " + entity.leashHolder + " held " + entity.getType());
                entity.leashHolder = null;
                call(new EntityUnleashEvent(entity));
            } else if (distance > 6) {
                entity.velocity = new Vector((to.x - at.x) * pull, (to.y - at.y) * pull, (to.z - at.z) * pull);
                at.subtract(-entity.velocity.x(), -entity.velocity.y(), -entity.velocity.z());
            }
        }
    }

    private static Location offset(Location from, String[] w) {
        return from.subtract(-Double.parseDouble(w[2]), -Double.parseDouble(w[3]), -Double.parseDouble(w[4]));
    }

    /** Runs a line shown in README.md; returns it, with ": cancelled" if so. */
    public String run(String line) throws Exception {
        String[] w = line.trim().split(" +");
        Player player = players.get(w[1]);
        switch (w[0]) {
            case "join" -> players.put(w[1], new Player(w[1], offset(new Location(0, 0, 0), w)));
            case "where" -> line += ": " + player.location + ", holding " + player.getInventory().getItemInMainHand();
            case "cast" -> call(new ProjectileHitEvent(new Projectile(player), players.get(w[2])));
            case "move" -> {
                Location to = offset(player.getLocation(), w);
                if (call(new PlayerMoveEvent(player, player.getLocation(), to)).cancelled) line += ": cancelled";
                else player.teleport(to);
            }
            case "hit" -> line += call(new EntityDamageByEntityEvent(player)).cancelled ? ": cancelled" : "";
            case "die" -> call(new PlayerDeathEvent(player));
            case "tick" -> {
                for (int i = Integer.parseInt(w[1]); i > 0; i--) tick();
            }
            default -> {
                CommandSender sender = w[0].equals("console") ? console : players.get(w[0]);
                String label = w[1].substring(1);
                Command command = commands.get(label);
                if (!command.executor.onCommand(sender, command, label, Arrays.copyOfRange(w, 2, w.length))) sender.sendMessage(command.usage.replace("<command>", label));
            }
        }
        return line;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            try {
                System.out.println(server.run(line));
            } catch (Exception e) {
                System.out.println(line + ": " + e);
            }
        }
    }
}
