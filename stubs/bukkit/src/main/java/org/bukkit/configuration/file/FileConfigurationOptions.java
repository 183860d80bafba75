// Stand-in: Bukkit API.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
    boolean copyDefaults;

    public boolean copyDefaults() { return copyDefaults; }
    public FileConfigurationOptions copyDefaults(boolean value) { copyDefaults = value; return this; }
}
