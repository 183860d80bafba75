// Stand-in: Bukkit API.
package org.bukkit.event.player;

public class PlayerBedEnterEvent {
}
