// Server API stand-in.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    public File dataFolder;

    @Override
    public File getDataFolder() { return dataFolder; }
    /**
     * Gives a Command, not Bukkit's PluginCommand.
     */
    public Command getCommand(String name) { return Bukkit.server.commands.get(name); }
    public void onEnable() {}
    public void onDisable() {}
}
