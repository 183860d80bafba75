// Stand-in: Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.*;

public abstract class JavaPlugin implements Plugin {
    Server server;
    PluginDescriptionFile description;
    File dataFolder;
    boolean enabled;
    FileConfiguration config;

    public void init(Server server, PluginDescriptionFile description, File dataFolder) {
        this.server = server;
        this.description = description;
        (this.dataFolder = dataFolder).mkdirs();
    }

    /**
     * Reruns onEnable or onDisable even when the state is unchanged; Bukkit calls them only on a
     * change.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) onEnable();
        else onDisable();
    }

    public void onEnable() {}
    public void onDisable() {}
    public boolean isEnabled() { return enabled; }
    public File getDataFolder() { return dataFolder; }
    public PluginDescriptionFile getDescription() { return description; }
    public Logger getLogger() { return Logger.getLogger(description.getName()); }
    public Server getServer() { return server; }
    public PluginCommand getCommand(String name) { return server.getPluginCommand(name); }
    InputStream defaultConfig() { return getClass().getClassLoader().getResourceAsStream("config.yml"); }

    public FileConfiguration getConfig() {
        if (config == null) {
            config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
            // Without a bundled config.yml this throws; Bukkit then loads no defaults.
            config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defaultConfig())));
        }
        return config;
    }

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (file.exists()) return;
        try (InputStream in = defaultConfig()) {
            Files.copy(in, file.toPath());
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }
}
