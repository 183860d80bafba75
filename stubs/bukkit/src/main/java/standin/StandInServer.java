// Stand-in for a Minecraft server: loads plugins/*.jar, runs a console.
package standin;

import java.io.File;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.*;

public class StandInServer implements Server, PluginManager, BukkitScheduler {
    final File pluginsFolder;
    final List<JavaPlugin> plugins = new ArrayList<>();
    final List<Listener> listeners = new ArrayList<>();
    final List<Task> tasks = new ArrayList<>();
    final Map<String, PluginCommand> commands = new HashMap<>();
    final Map<String, StandInPlayer> players = new HashMap<>();
    long currentTick;
    int lastTaskId;
    public final Console console = new Console();

    public StandInServer(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("plugins"));
        for (File jar : server.pluginsFolder.listFiles((dir, name) -> name.endsWith(".jar"))) {
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, StandInServer.class.getClassLoader()));
        }
        ScheduledExecutorService mainThread = Executors.newSingleThreadScheduledExecutor();
        mainThread.scheduleAtFixedRate(() -> server.tick(1), 50, 50, TimeUnit.MILLISECONDS);
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String line = in.nextLine();
            mainThread.execute(() -> server.console(line));
        }
        mainThread.execute(() -> server.console("stop"));
    }

    public void load(ClassLoader loader) throws Exception {
        PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        description.getCommands().keySet().forEach(name -> commands.put((String) name, new PluginCommand((String) name)));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(pluginsFolder, description.getName()));
        plugins.add(plugin);
        plugin.setEnabled(true);
    }

    public void console(String line) {
        String[] words = line.split(" ", 3);
        switch (words[0]) {
            case "stop" -> {
                plugins.forEach(plugin -> plugin.setEnabled(false));
                System.exit(0);
            }
            case "op" -> known(words[1]).op = true;
            case "sudo" -> dispatchCommand(known(words[1]), words[2]);
            case "join" -> join(known(words[1]));
            case "quit" -> known(words[1]).online = false;
            default -> dispatchCommand(console, line);
        }
    }

    void join(StandInPlayer player) {
        PlayerJoinEvent event = new PlayerJoinEvent(player);
        player.online = true;
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Only PlayerJoinEvent handlers run, in registration order with priority ignored;
                // Bukkit orders handlers by priority.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == PlayerJoinEvent.class) {
                    safely(() -> method.invoke(listener, event));
                }
            }
        }
    }

    public StandInPlayer known(String name) {
        return players.computeIfAbsent(name, StandInPlayer::new);
    }

    public synchronized void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            currentTick++;
            for (Task task : new ArrayList<>(tasks)) {
                long since = currentTick - task.first;
                if (since == 0 || since > 0 && task.period > 0 && since % task.period == 0) {
                    safely(Executors.callable(task.runnable));
                }
            }
            tasks.removeIf(task -> task.period == 0 && task.first <= currentTick);
        }
    }

    synchronized Task schedule(Runnable runnable, long delay, long period) {
        tasks.add(new Task(runnable, currentTick + Math.max(1, delay), period, ++lastTaskId));
        return tasks.get(tasks.size() - 1);
    }

    static void safely(Callable<?> job) {
        try {
            job.call();
        } catch (Exception ex) {
            // Exceptions from tasks, handlers and commands are printed and swallowed; Bukkit wraps
            // command failures in a CommandException.
            ex.printStackTrace();
        }
    }

    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) { return schedule(task, delay, 0).id(); }
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) { return schedule(task, delay, period).id(); }
    public void cancelTask(int taskId) { tasks.removeIf(task -> task.id() == taskId); }
    public BukkitTask runTask(Plugin plugin, Runnable task) { return schedule(task, 0, 0); }
    public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = commands.get(words[0]);
        // Unknown commands print to standard output rather than reaching the sender, and a false
        // return from the executor is dropped where Bukkit would send the usage text.
        if (command == null) System.out.println("Unknown command: " + commandLine);
        else safely(() -> command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length)));
        return command != null;
    }

    public Collection<? extends Player> getOnlinePlayers() { return players.values().stream().filter(Player::isOnline).toList(); }
    public PluginCommand getPluginCommand(String name) { return commands.get(name); }
    /**
     * An unknown name is added as an offline player and gives null; Bukkit matches online names by
     * case-insensitive prefix and adds no one.
     */
    public Player getPlayer(String name) { return known(name).getPlayer(); }
    public Logger getLogger() { return Logger.getLogger("Server"); }
    public PluginManager getPluginManager() { return this; }
    public BukkitScheduler getScheduler() { return this; }
    public ConsoleCommandSender getConsoleSender() { return console; }

    record Task(Runnable runnable, long first, long period, int id) implements BukkitTask {
    }

    public abstract static class Sender implements CommandSender {
        public final List<String> messages = new ArrayList<>();
        public boolean op;

        /**
         * Every permission follows op here; Bukkit also grants non-ops permissions whose default
         * is true.
         */
        public boolean hasPermission(String name) { return op; }
        public boolean isOp() { return op; }

        public void sendMessage(String message) {
            messages.add(message);
            System.out.println("[to " + getName() + "] " + message);
        }
    }

    public static class Console extends Sender implements ConsoleCommandSender {
        { op = true; }
        public String getName() { return "CONSOLE"; }
    }

    public static class StandInPlayer extends Sender implements Player {
        final String name;
        Location location = new Location();
        boolean online;

        StandInPlayer(String name) { this.name = name; }
        public String getName() { return name; }
        public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
        public boolean isOnline() { return online; }
        public Player getPlayer() { return online ? this : null; }
        public Location getLocation() { return location; }

        public boolean teleport(Location to) { location = to; return true; }
    }
}
