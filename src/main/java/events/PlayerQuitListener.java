package events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBedEnterEvent;

public class PlayerQuitListener implements Listener {



    @EventHandler(priority = EventPriority.NORMAL)
    public void onquit(PlayerBedEnterEvent e) {
    }
}
