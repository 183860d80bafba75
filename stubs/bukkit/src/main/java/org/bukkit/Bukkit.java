// Stand-in: Bukkit API.
package org.bukkit;

import java.util.logging.Logger;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    static Server server;

    public static void setServer(Server value) { server = value; }
    public static Server getServer() { return server; }
    public static Logger getLogger() { return server.getLogger(); }
    public static PluginManager getPluginManager() { return server.getPluginManager(); }
    public static BukkitScheduler getScheduler() { return server.getScheduler(); }
    public static Player getPlayer(String name) { return server.getPlayer(name); }
    /**
     * Fixed values here; real Bukkit takes name, version and online mode from the server.
     */
    public static String getName() { return "StandIn"; }
    public static String getVersion() { return "1.0"; }
    public static boolean getOnlineMode() { return false; }
}
