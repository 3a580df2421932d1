package org.bukkit.command;

/**
 * Stand-in for the server's org.bukkit.command.CommandSender.
 */
public interface CommandSender {
    void sendMessage(String message);

    boolean hasPermission(String name);

    String getName();
}
