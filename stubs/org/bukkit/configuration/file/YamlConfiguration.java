// Server API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>(), defaults = new LinkedHashMap<>();
    private boolean copyDefaults;

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            Map<String, Object> read = new Yaml().load(Files.readString(file.toPath()));
            if (read != null) config.values.putAll(read);
        } catch (IOException missing) {
            // loads empty
        }
        return config;
    }

    public void addDefault(String path, Object value) { defaults.put(path, value); }
    /**
     * Returns the configuration itself, where Bukkit returns a separate options object.
     */
    public YamlConfiguration options() { return this; }
    public void copyDefaults(boolean copyDefaults) { this.copyDefaults = copyDefaults; }

    public void save(File file) throws IOException {
        if (copyDefaults) defaults.forEach(values::putIfAbsent);
        Files.writeString(file.toPath(), new Yaml().dumpAsMap(values));
    }

    public double getDouble(String path) {
        return values.getOrDefault(path, defaults.get(path)) instanceof Number number ? number.doubleValue() : 0.0;
    }
}
