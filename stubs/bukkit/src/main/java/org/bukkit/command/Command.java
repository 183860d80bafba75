// Stand-in: Bukkit API.
package org.bukkit.command;

/**
 * Unlike Bukkit's Command, this class declares no abstract execute method, so subclasses need not
 * implement one.
 */
public abstract class Command {
    final String name;

    protected Command(String name) { this.name = name; }
    public String getName() { return name; }
}
