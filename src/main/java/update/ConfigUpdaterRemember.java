/*
 * When a player with tmw.admin or op joins and the config's "version" key is not "1.5", this
 * listener starts a repeating task that sends that player instructions for refreshing the config.
 * The task first runs one second after the join and repeats every ten seconds. Once the player is
 * offline it cancels itself, and each such join starts its own task.
 */
package update;

import QuaveFen.main;

import files.MessageLoader;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class ConfigUpdaterRemember implements Listener {
    /**
     * Captured once, when loadEvents constructs this listener, so later lookups read this object.
     */
    FileConfiguration c = main.getconfig();
    FileConfiguration s = MessageLoader.get();

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        if (e.getPlayer().hasPermission("tmw.admin") || e.getPlayer().isOp()) {
            String cf = c.getString("version");
            if (!cf.equals("1.5")) {
                // A one-element array lets the anonymous Runnable read the task id, which is only
                // known after scheduling and could not be stored in a plain final local.
                int[] task = {0};
                // Arguments 20L and 200L are a 20-tick (1 second) initial delay and a 200-tick (10
                // second) period, matching the "resent in 10 seconds" line.
                task[0] = Bukkit.getScheduler().scheduleSyncRepeatingTask(main.plugin, new Runnable() {

                    @Override
                    public void run() {
                        // Checks the player from the original join event. Once they leave, the
                        // next run cancels the task before sending anything.
                        if (!e.getPlayer().isOnline()) {
                            Bukkit.getScheduler().cancelTask(task[0]);
                            return;
                        }
                        e.getPlayer().sendMessage("§c[TMW] > Found Error in config...");
                        e.getPlayer().sendMessage("§c[TMW] > Follow This Steps:");
                        e.getPlayer().sendMessage("§c[TMW] > If the error is in the confing you need to uptade plugin at the lastes Version ");
                        e.getPlayer().sendMessage("§c[TMW] > and create a backup of the config, and let the plugin generate the new config  ");
                        e.getPlayer().sendMessage("§c[TMW] > then check the settings that have changed from the previous version");
                        e.getPlayer().sendMessage("§c[TMW] > and copy the old settings as you had set them before");
                        e.getPlayer().sendMessage("§c[TMW] > Message will be resent in 10 seconds");
                    }

                }, 20L, 200L);
            }
        }
    }
}
