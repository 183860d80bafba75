/*
 * Listens for players entering a bed at normal priority; the handler body is empty, so the event
 * is left as it arrives.
 */
package events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBedEnterEvent;

public class PlayerBedEnterListener implements Listener {



    @EventHandler(priority = EventPriority.NORMAL)
    public void onBedEnter(PlayerBedEnterEvent e) {
    }
}
