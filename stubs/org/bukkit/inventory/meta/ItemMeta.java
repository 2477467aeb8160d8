// Server API stand-in.
package org.bukkit.inventory.meta;

public class ItemMeta {
    public String displayName;
    public Integer customModelData;

    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public void setCustomModelData(Integer customModelData) { this.customModelData = customModelData; }
}
