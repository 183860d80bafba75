/*
 * Declares a listener type with no event handlers.
 */
package voucher;

import org.bukkit.event.Listener;

public class Vl1 implements Listener {
}
