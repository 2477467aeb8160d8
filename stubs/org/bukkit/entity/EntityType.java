// Server API stand-in.
package org.bukkit.entity;

public enum EntityType { PLAYER, PIG, FISHING_HOOK }
