/*
 * Handles the tmw command for players only and dispatches on the first argument: help and info
 * print fixed panels, and force warps a named player and later teleports them back to where they
 * stood. Text comes from the config (Help.*, Tmw.*) and the messages file (Messages.*), and col
 * turns its '&' codes into colours. A static timers map holds the chosen delay, keyed by the
 * command sender, while a force is pending.
 */
package commands;

import QuaveFen.main;

import files.MessageLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class tmw implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Fetched on every call rather than cached, so the current config and messages objects are
        // used.
        FileConfiguration c = main.getconfig();
        FileConfiguration m = MessageLoader.get();
            if (cmd.getName().equalsIgnoreCase("tmw")) {
                if (sender instanceof Player) {
                    // Returning true after the error message stops Bukkit from also printing the
                    // command's usage line.
                    if (args.length == 0) {
                        sender.sendMessage(col(m.getString("Messages.args-error")));
                        return true;
                    }
                    if (args.length > 0) {
                        // Lower-casing makes subcommands case-insensitive, so "HELP" matches
                        // "help". An unknown subcommand leaves the switch and reaches return
                        // false.
                        switch (args[0].toLowerCase()) {
                            case "help":
                                // Only a bare "help" shows the panel; "/tmw help x" gets wrong-syn
                                // instead.
                                if (args[0].equalsIgnoreCase("help") && args.length == 1) {
                                    String pv = main.plugin.getDescription().getVersion();
                                    sender.sendMessage(ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "" + ChatColor.UNDERLINE + "_____________________________________________");
                                    sender.sendMessage("");
                                    sender.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "Running " + ChatColor.YELLOW + "" + ChatColor.BOLD + "Timed" + ChatColor.WHITE + "" + ChatColor.BOLD + "Warps " + ChatColor.RESET + ChatColor.GRAY + "- V" + pv + "");
                                    sender.sendMessage(col(c.getString("Help.help2")));
                                    sender.sendMessage(col(c.getString("Help.help3")));
                                    sender.sendMessage(col(c.getString("Help.help4")));
                                    sender.sendMessage(ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "" + ChatColor.UNDERLINE + "_____________________________________________");
                                } else {
                                    sender.sendMessage(col(m.getString("Messages.wrong-syn")));
                                }

                                return true;
                            case "info":
                                if (args[0].equalsIgnoreCase("info") && args.length == 1) {
                                    String pv = main.plugin.getDescription().getVersion();
                                    sender.sendMessage(ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "" + ChatColor.UNDERLINE + "_____________________________________________");
                                    sender.sendMessage("");
                                    sender.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "Running " + ChatColor.YELLOW + "" + ChatColor.BOLD + "Timed" + ChatColor.WHITE + "" + ChatColor.BOLD + "Warps " + ChatColor.RESET + ChatColor.GRAY + "- V" + pv + "");
                                    sender.sendMessage("\u00a74\u00a7LAuthor: \u00a7F\u00a7LSampleDev");
                                    sender.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "Do you " + ChatColor.YELLOW + "" + ChatColor.BOLD + "like my " + ChatColor.WHITE + "" + ChatColor.BOLD + "Plugin? " + ChatColor.RESET + ChatColor.YELLOW + "- " + ChatColor.GREEN + "" + ChatColor.BOLD + "Leave 5 ✪");
                                    sender.sendMessage(ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "" + ChatColor.UNDERLINE + "_____________________________________________");
                                } else {
                                    sender.sendMessage(col(m.getString("Messages.args-error")));
                                }
                                return true;

                            case "force":
                                // Every check sits in one condition: exactly four arguments
                                // (force, player, seconds, warp name), the tmw.force permission,
                                // all-digit seconds, and a target that resolves to an online
                                // player. "-5" or "2.5" fail the digit test and get wrong-syn.
                                if (args[0].equalsIgnoreCase("force") && args.length == 4 && sender.hasPermission("tmw.force") && args[2].matches("\\d+") && Bukkit.getPlayer(args[1]) != null) {
                                    int tempo = Integer.parseInt(args[2]);
                                    Player pla = Bukkit.getPlayer(args[1]);
                                    // The location is captured before the warp, so the delayed
                                    // task returns the player to where they stood when the command
                                    // ran.
                                    Location l = pla.getLocation();
                                    if (args.length == 4 && sender.hasPermission("tmw.force")) {
                                        // Dispatched as the console, so the console's permissions
                                        // apply to the warp command, not the sender's; e.g. "/tmw
                                        // force Alex 5 spawn" runs "warp spawn Alex".
                                        Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "warp " + args[3] + " " + pla.getName());
                                    }
                                    // The %seconds% placeholder is replaced with the delay, e.g.
                                    // "5".
                                    pla.sendMessage(col(c.getString("Tmw.before").replace("%seconds%", tempo + "")));
                                    // Keyed by the sender's UUID, not the target's.
                                    timers.put(((Player) sender).getUniqueId(), tempo);
                                    // A sync task runs on the main server thread. The delay is in
                                    // ticks at 20 per second, so 5 seconds becomes 100 ticks.
                                    Bukkit.getScheduler().scheduleSyncDelayedTask(main.plugin, new Runnable() {

                                        @Override
                                        public void run() {
                                            pla.sendMessage(col(c.getString("Tmw.after")));
                                            pla.teleport(l);
                                            // Two-argument remove deletes the entry only if it
                                            // still maps to this delay. If a sender forces with 10
                                            // and then with 5, the 10-second task finds 5 stored
                                            // and leaves it.
                                            timers.remove(((Player) sender).getUniqueId(), tempo);
                                            if (!((Player) sender).getPlayer().isOnline()) {
                                                pla.teleport(l);
                                            }
                                        }
                                    }, (tempo * 20));

                                } else {
                                    sender.sendMessage(col(m.getString("Messages.wrong-syn")));
                                }
                                return true;
                        }
                    }


                } else {
                    // Non-player senders such as the console get no-player, then fall through to
                    // return false.
                    sender.sendMessage(col(m.getString("Messages.no-player")));
                }
            } else {
                sender.sendMessage(col(m.getString("Messages.args-error")));
            }
        // Reached for an unknown subcommand, a non-player sender or another command name; false
        // makes Bukkit show the command's usage message.
        return false;
    }
    /**
     * Static and shared by all executor instances. It is written by force and cleared by the
     * scheduled task, both on the main thread.
     */
    public static Map<UUID, Integer> timers = new HashMap<>();


    /**
     * Returns its first argument unchanged; the map lookup's result is discarded.
     */
    public static UUID getuid(UUID u, Integer i) {
        timers.get(u);
        return u;
    }

    /**
     * Returns i unchanged; the map lookup's result is discarded.
     */
    public static Integer getint(UUID u, Integer i) {
        timers.get(i);
        return i;
    }

    /**
     * Same translation as main.colorize, so '&' codes become colours.
     */
    public static String col(String string) {
        return ChatColor.translateAlternateColorCodes('&', string);
    }

}
