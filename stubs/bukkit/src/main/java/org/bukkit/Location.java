// Stand-in: Bukkit API.
package org.bukkit;

public class Location {
    public Location(double x, double y, double z) {}
}
