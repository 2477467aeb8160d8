/*
 * Loads Config.yml from the plugin data folder when the class is first used, and on first run
 * creates it with an escapeChance default of 0.01. Both fields are static initialisers, so main's
 * plugin must be set before any call here.
 */
package Internal;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class configFile {
    private static File file = new File(main.getPlugin().getDataFolder(), "Config.yml");
    private static YamlConfiguration configFile = YamlConfiguration.loadConfiguration(file);

    public static void setupConfig() {
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        if (!file.exists()) {
            try {
                file.createNewFile();
                configFile.addDefault("escapeChance", 0.01);
                saveConfig();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public static YamlConfiguration getConfigFile() {
        return configFile;
    }

    public static void saveConfig() {
        try {
            // Copying defaults makes addDefault values land in the written file.
            configFile.options().copyDefaults(true);
            configFile.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
