/*
 * Registrations run in the order they were added. The server sorts them by @EventHandler priority
 * and skips those of a disabled plugin; this stub does neither.
 */
package org.bukkit.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the server's org.bukkit.event.HandlerList: the registered handlers of one event
 * class, each a listener's @EventHandler method.
 */
public class HandlerList {
    private static final List<HandlerList> ALL = new ArrayList<>();
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();

    public HandlerList() {
        synchronized (ALL) {
            ALL.add(this);
        }
    }

    /** The list of an event class: its own static getHandlerList, or a superclass's. */
    public static HandlerList of(Class<?> eventClass) {
        for (Class<?> type = eventClass; type != null; type = type.getSuperclass()) {
            try {
                return (HandlerList) type.getDeclaredMethod("getHandlerList").invoke(null);
            } catch (NoSuchMethodException e) {
                continue;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        // The server throws IllegalPluginAccessException here, not IllegalArgumentException.
        throw new IllegalArgumentException(eventClass.getName() + " has no static getHandlerList");
    }

    public void register(Listener listener, Plugin plugin, Method method, boolean ignoreCancelled) {
        registrations.add(new Registration(listener, plugin, method, ignoreCancelled));
    }

    public void unregister(Listener listener) {
        registrations.removeIf(registration -> registration.listener == listener);
    }

    public static void unregisterAll(Listener listener) {
        for (HandlerList list : ALL) list.unregister(listener);
    }

    public static void unregisterAll(Plugin plugin) {
        for (HandlerList list : ALL) list.registrations.removeIf(registration -> registration.plugin == plugin);
    }

    public static void unregisterAll() {
        for (HandlerList list : ALL) list.registrations.clear();
    }

    /** Runs every handler; a handler's exception is logged, as a server does, and the rest run. */
    public void call(Event event) {
        for (Registration registration : registrations) {
            if (registration.ignoreCancelled && event instanceof Cancellable && event.isCancelled()) continue;
            try {
                // The server makes handler methods accessible first; here a non-public handler
                // fails with IllegalAccessException, rethrown below.
                registration.method.invoke(registration.listener, event);
            } catch (InvocationTargetException e) {
                Logger.getLogger("Minecraft").log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName()
                        + " to " + registration.plugin.getName(), e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static final class Registration {
        final Listener listener;
        final Plugin plugin;
        final Method method;
        final boolean ignoreCancelled;

        Registration(Listener listener, Plugin plugin, Method method, boolean ignoreCancelled) {
            this.listener = listener;
            this.plugin = plugin;
            this.method = method;
            this.ignoreCancelled = ignoreCancelled;
        }
    }
}
