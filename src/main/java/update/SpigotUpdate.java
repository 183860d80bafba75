/*
 * Compares the plugin's version with the first line read from the update-url setting and reminds
 * admins on join when the two differ. latest starts equal to version, so until check() succeeds
 * onPlayerJoin sends nothing.
 */
package update;

import QuaveFen.main;

import java.net.URL;
import java.util.Scanner;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class SpigotUpdate implements Listener {
    private final String version = main.plugin.getDescription().getVersion();
    private String latest = version;

    public void check() {
        try (Scanner in = new Scanner(new URL(main.getconfig().getString("update-url")).openStream())) {
            latest = in.nextLine().trim();
            main.plugin.getLogger().info(latest.equals(version) ? "[Tmw] > Up to date" : "[Tmw] > Update found: " + latest);
        } catch (Exception ex) {
            main.plugin.getLogger().warning("[Tmw] > Update check failed: " + ex);
        }
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        if (!latest.equals(version) && (e.getPlayer().hasPermission("tmw.admin") || e.getPlayer().isOp())) {
            e.getPlayer().sendMessage("§a[TMW] > New version " + latest + " (you run " + version + ")");
        }
    }
}
