// Server API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type) {
        this.type = type;
    }

    /**
     * Gives the meta itself, where Bukkit gives a copy.
     */
    public ItemMeta getItemMeta() { return meta; }
    public void setItemMeta(ItemMeta meta) { this.meta = meta; }

    /**
     * Compares only the toString form: type, name and model data.
     */
    public boolean isSimilar(ItemStack other) {
        return other != null && toString().equals(other.toString());
    }

    @Override
    public String toString() {
        return type + (meta.displayName == null ? "" : " named " + meta.displayName + ", model data " + meta.customModelData);
    }
}
