package org.bukkit.configuration.file;

/**
 * Stand-in for the server's YamlConfigurationOptions: the header, and copying the defaults into
 * the configuration's own values.
 */
public class YamlConfigurationOptions {
    private final FileConfiguration config;
    String header;

    YamlConfigurationOptions(FileConfiguration config) {
        this.config = config;
    }

    public YamlConfigurationOptions header(String header) {
        this.header = header;
        return this;
    }

    /** When set, every default the configuration lacks is copied into it now. */
    public YamlConfigurationOptions copyDefaults(boolean value) {
        if (value) {
            for (java.util.Map.Entry<String, Object> entry : config.defaults.entrySet()) {
                if (!config.contains(entry.getKey())) config.set(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }
}
