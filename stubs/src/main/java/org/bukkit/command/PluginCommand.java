package org.bukkit.command;

import java.util.List;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the server's org.bukkit.command.PluginCommand: a plugin.yml command that runs its
 * executor.
 */
public class PluginCommand extends Command {
    private final Plugin owner;
    private CommandExecutor executor;

    public PluginCommand(String name, List<String> aliases, Plugin owner) {
        super(name, aliases);
        this.owner = owner;
    }

    public Plugin getPlugin() {
        return owner;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        // A disabled plugin or unset executor gives false; Bukkit throws CommandException instead.
        return owner.isEnabled() && executor != null && executor.onCommand(sender, this, label, args);
    }
}
