package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the server's console sender: holds every permission; prints and keeps its messages.
 */
public class ConsoleCommandSender implements CommandSender {
    public final List<String> messages = new ArrayList<>();

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println(message);
    }

    @Override
    public boolean hasPermission(String name) {
        return true;
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }
}
