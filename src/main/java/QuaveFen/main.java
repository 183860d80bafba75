/*
 * Plugin entry point: on enable it stores itself in a static field, then runs five setup steps in
 * order (metrics, default config, messages file defaults, event listeners, command executor). Each
 * step has its own try/catch, so a failing step is logged and the later ones still run. It
 * finishes with an update check and registers that checker as a listener. Other classes reach the
 * plugin and its config through the static field and getters, which only work after onEnable has
 * set it.
 */
package QuaveFen;

import commands.tmw;

import events.PlayerBedEnterListener;

import files.MessageLoader;

import org.bstats.bukkit.Metrics;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

import update.ConfigUpdaterRemember;
import update.MessagesUpdateRemember;
import update.SpigotUpdate;

import voucher.Vl1;

public class main extends JavaPlugin {

    public static main plugin;

    @Override
    public void onEnable() {
        // Must be set first, because bstats, loadConfig, loadMessages and the listeners built in
        // loadEvents all read this static field.
        plugin = this;

        try {
            bstats();
            getLogger().info("[Tmw] > bstats loaded");
        } catch (Exception ex) {
            ex.printStackTrace();
            Bukkit.getLogger().severe("Bstats Error...");
        }

        try {
            loadConfig();
            getLogger().info("[Tmw] > Config loaded");
        } catch (Exception ex) {
            ex.printStackTrace();
            Bukkit.getLogger().severe("Config Error...");
        }

        try {
            loadMessages();
            getLogger().info("[Tmw] > Messages loaded");
        } catch (Exception ex) {
            ex.printStackTrace();
            Bukkit.getLogger().severe("Messages Error...");
        }
        // Runs after loadMessages because the two reminder listeners read getconfig() and
        // MessageLoader.get() in their field initializers, which run when loadEvents constructs
        // them.
        try {
            loadEvents();
            getLogger().info("[Tmw] > Events loaded");
        } catch (Exception ex) {
            ex.printStackTrace();
            Bukkit.getLogger().severe("Events Error...");
        }
        try {
            loadCommand();
            getLogger().info("[Tmw] > Commands loaded");
        } catch (Exception ex) {
            ex.printStackTrace();
            Bukkit.getLogger().severe("Commands Error...");

        }

        // This runs outside any try, so an exception from the update check propagates out of
        // onEnable.
        SpigotUpdate updateChecker = new SpigotUpdate();
        updateChecker.check();
        getServer().getPluginManager().registerEvents(updateChecker, this);



    }
    @Override
    public void onDisable() {
        System.out.println("Plugin Disabled Completed");
    }

    public void loadEvents() {
        Bukkit.getPluginManager().registerEvents(new PlayerBedEnterListener(), this);
        Bukkit.getPluginManager().registerEvents(new ConfigUpdaterRemember(), this);
        Bukkit.getPluginManager().registerEvents(new MessagesUpdateRemember(), this);
        Bukkit.getPluginManager().registerEvents(new Vl1(), this);
    }

    public void loadCommand() {
        // getCommand returns null when "tmw" is not declared in the plugin description; the
        // resulting exception is caught and logged in onEnable.
        getCommand("tmw").setExecutor(new tmw());
    }

    /**
     * Turns '&' codes into colour codes, e.g. "&cHi" becomes "Hi" in red.
     */
    public static String colorize(String string) {
        return ChatColor.translateAlternateColorCodes('&', string);
    }



    public static void loadConfig() {
        plugin.getConfig().options().copyDefaults();
        // saveDefaultConfig writes the bundled config.yml only if no file exists on disk yet, so
        // an existing config is left untouched.
        plugin.saveDefaultConfig();
        System.out.println("Config Loaded");
    }
    public static void loadMessages() {
        MessageLoader.setup();
        // With copyDefaults(true), saving copies the defaults below into the file, so keys missing
        // from an existing Messages.yml are filled in while values already there are kept.
        MessageLoader.get().options().copyDefaults(true);
        // MessagesUpdateRemember compares this key with "1.5" when an admin joins, so an older
        // file that keeps its own Version value triggers that reminder.
        MessageLoader.get().addDefault("Version", "1.5");
        MessageLoader.get().addDefault("Messages.wrong-syn", "&a&l[&f&lT&a&lM&f&lW&f&l&a&l] &a&l> &fWrong Usage or no permission");
        MessageLoader.get().addDefault("Messages.no-player", "&a&l[&f&lT&a&lM&f&lW&f&l&a&l] &a&l> &cYou must be a player");
        MessageLoader.get().addDefault("Messages.args-error", "&a&l[&f&lT&a&lM&f&lW&f&l&a&l] &a&l> &aArgs error Use /tmw help");
        MessageLoader.get().addDefault("Messages.inventoryfull", "&a&l[&f&lT&a&lM&f&lW&f&l&a&l] &a&l> &cInventory full Items are now on the ground");
        MessageLoader.get().addDefault("Messages.standard", "&a&l[&f&lT&a&lM&f&lW&f&l&a&l] &a&l> &cUse /tmw for help");
        MessageLoader.save();
        System.out.println("Messages.yml Loaded");
    }

    public static void bstats() {
            int pluginId = 10242;
            new Metrics(plugin, pluginId);
    }

    /**
     * Both getters return null if called before onEnable has set plugin.
     */
    public static FileConfiguration getconfig() {
        return plugin.getConfig();
    }
    public static main getinstance() {
        return plugin;
    }
}
