// Stand-in: Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent {
    final Player player;

    /**
     * Takes no join message, unlike Bukkit's event.
     */
    public PlayerJoinEvent(Player player) { this.player = player; }
    public Player getPlayer() { return player; }
}
