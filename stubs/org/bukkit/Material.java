// Server API stand-in.
package org.bukkit;

/**
 * Only two of Bukkit's materials.
 */
public enum Material { AIR, FISHING_ROD }
