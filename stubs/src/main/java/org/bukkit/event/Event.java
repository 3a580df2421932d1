package org.bukkit.event;

/**
 * Stand-in for the server's org.bukkit.event.Event. It holds the cancelled flag that the events
 * marked Cancellable use.
 */
public abstract class Event {
    private boolean cancelled;

    public abstract HandlerList getHandlers();

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
