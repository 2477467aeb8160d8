/*
 * Hands a fishing rod named Lasso to the player running the command, built with the same name and
 * model data as main's rod so the listener's isSimilar check accepts it.
 */
package Internal.Command;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class onCmd implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(!(sender instanceof Player player)) return false;

        ItemStack item = new ItemStack(Material.FISHING_ROD);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("Lasso");
        meta.setCustomModelData(1234568);
        item.setItemMeta(meta);

        // Any argument skips the give while still returning true.
        if (args.length == 0) {
            player.getInventory().addItem(item);
        }
        return true;
    }
}
