// Server API stand-in.
package org.bukkit.util;

public record Vector(double x, double y, double z) {}
