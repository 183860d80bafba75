/*
 * Keeps Messages.yml from the plugin's data folder in static state shared by all callers. setup()
 * must run first, since before it get() returns null and save() throws a NullPointerException.
 * save() writes the in-memory values back to the same file and logs, rather than throws, an I/O
 * failure.
 */
package files;

import QuaveFen.main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class MessageLoader {

    private static File file;
    private static FileConfiguration messages;

    public static void setup() {
        file = new File(main.plugin.getDataFolder(), "Messages.yml");
        messages = YamlConfiguration.loadConfiguration(file);
    }

    public static FileConfiguration get() {
        return messages;
    }

    public static void save() {
        try {
            messages.save(file);
        } catch (IOException ex) {
            main.plugin.getLogger().severe("Couldn't save Messages.yml");
        }
    }
}
