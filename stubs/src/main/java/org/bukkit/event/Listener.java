package org.bukkit.event;

/**
 * Stand-in for the server's org.bukkit.event.Listener.
 */
public interface Listener {
}
