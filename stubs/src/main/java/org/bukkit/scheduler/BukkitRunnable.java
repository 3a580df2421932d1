package org.bukkit.scheduler;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the server's BukkitRunnable: a task on the server's tick clock, once after a delay
 * or repeated every period, until cancelled. A delay under one tick runs on the next tick.
 */
public abstract class BukkitRunnable implements Runnable {
    private long nextRun;
    private long period;
    private boolean cancelled;

    public void runTaskLater(Plugin plugin, long delay) {
        runTaskTimer(plugin, delay, 0);
    }

    public void runTaskTimer(Plugin plugin, long delay, long period) {
        this.period = period;
        nextRun = Bukkit.getServer().getCurrentTick() + Math.max(delay, 1);
        Bukkit.getServer().schedule(this);
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /** Runs the task when it is due at this tick; answers whether it stays scheduled. */
    public boolean heartbeat(long tick) {
        if (!cancelled && nextRun <= tick) {
            try {
                run();
            } catch (RuntimeException e) {
                Logger.getLogger("Minecraft").log(Level.WARNING, "A task generated an exception", e);
            }
            if (period > 0) nextRun = tick + period;
            else cancelled = true;
        }
        return !cancelled;
    }
}
