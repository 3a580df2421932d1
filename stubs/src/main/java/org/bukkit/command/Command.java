package org.bukkit.command;

import java.util.List;

/**
 * Stand-in for the server's org.bukkit.command.Command: a name and its aliases.
 */
public abstract class Command {
    private final String name;
    private final List<String> aliases;

    protected Command(String name, List<String> aliases) {
        this.name = name;
        this.aliases = aliases;
    }

    /** Whether the label is this command's name or one of its aliases, in any case. */
    public boolean matches(String label) {
        if (name.equalsIgnoreCase(label)) return true;
        for (String alias : aliases) {
            if (alias.equalsIgnoreCase(label)) return true;
        }
        return false;
    }

    public abstract boolean execute(CommandSender sender, String label, String[] args);
}
