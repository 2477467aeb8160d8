/*
 * Plugin entry point holding the static state the other classes read: the player-to-leash map, the
 * per-tick mover, the reference Lasso rod and the escape chance. onEnable fills these in an order
 * the other classes depend on, and addPlayer is where new leashes are created and recorded.
 */
package Internal;

import Internal.Command.onCmd;
import Internal.Obj.LeashedPlayerEvent;
import Internal.Obj.PlayerLeashed;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {

    public static Plugin getPlugin() {
        return plugin;
    }

    public static Map<Player, PlayerLeashed> leashed = new HashMap<>();
    public static LeashedPlayerEvent movePlayer;
    public static ItemStack fishingRod;
    public static double escapeChance;
    private static Plugin plugin;

    @Override
    public void onEnable() {
        // plugin must be set first because configFile's static fields call getPlugin() when first
        // touched in setupConfig.
        plugin = this;
        setItem();
        configFile.setupConfig();
        // escapeChance is read once here, so file edits take effect only on the next enable.
        escapeChance = configFile.getConfigFile().getDouble("escapeChance");
        getCommand("lasso").setExecutor(new onCmd());
        Bukkit.getPluginManager().registerEvents(new listener(), this);
        movePlayer = new LeashedPlayerEvent();
    }

    @Override
    public void onDisable() {
        leashed.values().forEach(e -> e.getEntity().remove());
    }

    public static void addPlayer(Player LeashOwner, Player LeashedPlayer) {
        leashed.put(LeashedPlayer, new PlayerLeashed(LeashOwner, LeashedPlayer));
    }

    public void setItem() {
        fishingRod = new ItemStack(Material.FISHING_ROD);
        ItemMeta meta = fishingRod.getItemMeta();
        meta.setDisplayName("Lasso");
        meta.setCustomModelData(1234568);
        fishingRod.setItemMeta(meta);
    }
}
