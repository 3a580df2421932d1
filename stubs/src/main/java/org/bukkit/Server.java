package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Stand-in for the Minecraft server (Bukkit's Server and CraftBukkit's CraftServer): one world, its
 * players, the plugin manager, the console and the tick clock with its tasks. This class is the
 * base server, whose package names no version; each supported version subclasses it as
 * org.bukkit.craftbukkit.(version).CraftServer, as a real server's class package tells its version.
 */
public class Server {
    private final String mcVersion;
    private final File folder;
    private final PluginManager pluginManager = new PluginManager(this);
    private final List<BukkitRunnable> tasks = new ArrayList<>();
    private long currentTick;
    public final ConsoleCommandSender console = new ConsoleCommandSender();
    public final World world = createWorld("world");

    public Server(String mcVersion, File folder) {
        this.mcVersion = mcVersion;
        this.folder = folder;
    }

    /**
     * Starts the server of a Minecraft version in a folder: the CraftServer of that version's
     * package, or the base server for any version without one.
     */
    public static Server start(String mcVersion, File folder) throws ReflectiveOperationException {
        String pkg = packageOf(mcVersion);
        Server server = pkg == null ? new Server(mcVersion, folder)
                : (Server) Class.forName("org.bukkit.craftbukkit." + pkg + ".CraftServer")
                        .getConstructor(String.class, File.class).newInstance(mcVersion, folder);
        HandlerList.unregisterAll();
        Bukkit.setServer(server);
        return server;
    }

    private static String packageOf(String mcVersion) {
        if (mcVersion.matches("1\\.15(\\.\\d+)?")) return "v1_15_R1";
        switch (mcVersion) {
            case "1.16.1": return "v1_16_R1";
            case "1.16.2": case "1.16.3": return "v1_16_R2";
            case "1.16.4": case "1.16.5": return "v1_16_R3";
            case "1.17": case "1.17.1": return "v1_17_R1";
            default: return null;
        }
    }

    protected World createWorld(String name) {
        return new World(name);
    }

    protected Player createPlayer(String name, Location location) {
        return new Player(name, location);
    }

    public Player addPlayer(String name, double x, double y, double z) {
        Player player = createPlayer(name, new Location(world, x, y, z));
        world.getPlayers().add(player);
        return player;
    }

    public Player getPlayer(String name) {
        for (Player player : world.getPlayers()) {
            if (player.getName().equalsIgnoreCase(name)) return player;
        }
        return null;
    }

    public String getVersion() {
        return "git-Spigot-1 (MC: " + mcVersion + ")";
    }

    public File getFolder() {
        return folder;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Runs a command line as the sender, by command name or alias; true when a command took it.
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        PluginCommand command = pluginManager.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public long getCurrentTick() {
        return currentTick;
    }

    public void schedule(BukkitRunnable task) {
        tasks.add(task);
    }

    /** One server tick: every task that is due runs. */
    public void tick() {
        currentTick++;
        for (BukkitRunnable task : new ArrayList<>(tasks)) {
            if (!task.heartbeat(currentTick)) tasks.remove(task);
        }
    }

    /** Runs ticks until no task is pending (at most 10000). */
    public void runUntilIdle() {
        for (int i = 0; i < 10000 && !tasks.isEmpty(); i++) tick();
    }

    public void stop() {
        pluginManager.disablePlugins();
    }
}
