// Stand-in: Bukkit API.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions extends FileConfigurationOptions {
    public YamlConfigurationOptions copyDefaults(boolean value) { copyDefaults = value; return this; }
    /**
     * Discards the header; Bukkit writes it on save.
     */
    public YamlConfigurationOptions header(String value) { return this; }
}
