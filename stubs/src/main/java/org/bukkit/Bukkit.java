package org.bukkit;

import org.bukkit.plugin.PluginManager;

/**
 * Stand-in for the server's org.bukkit.Bukkit: static access to the one running server.
 */
public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static String getVersion() {
        return server.getVersion();
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }
}
