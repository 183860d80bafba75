// Stand-in: Bukkit API.
package org.bukkit.command;

public final class PluginCommand extends Command {
    CommandExecutor executor;

    public PluginCommand(String name) { super(name); }
    /**
     * A null executor stays null; Bukkit substitutes the owning plugin.
     */
    public void setExecutor(CommandExecutor executor) { this.executor = executor; }
    public CommandExecutor getExecutor() { return executor; }
}
