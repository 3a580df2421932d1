package org.bukkit.event;

/**
 * Stand-in for the server's org.bukkit.event.Cancellable; Event holds the flag.
 */
public interface Cancellable {
    boolean isCancelled();

    void setCancelled(boolean cancel);
}
