package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the server's plugin manager: loads a plugin from its jar (or classes folder) by its
 * plugin.yml, enables and disables it, registers listeners and calls events.
 */
public class PluginManager {
    private final Server server;
    private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
    private final List<PluginCommand> commands = new ArrayList<>();
    private final Map<String, String> permissionDefaults = new HashMap<>();

    public PluginManager(Server server) {
        this.server = server;
    }

    /** Reads plugin.yml and creates the main class in a class loader of the plugin's own. */
    @SuppressWarnings("unchecked")
    public JavaPlugin loadPlugin(File file) throws Exception {
        PluginClassLoader loader = new PluginClassLoader(file);
        URLConnection connection = loader.findResource("plugin.yml").openConnection();
        connection.setUseCaches(false);
        Map<String, Object> description;
        try (InputStream in = connection.getInputStream()) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(name, new File(server.getFolder(), "plugins/" + name), loader);
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> entry : declared == null ? Collections.<String, Map<String, Object>>emptyMap().entrySet() : declared.entrySet()) {
            Object aliases = entry.getValue() == null ? null : entry.getValue().get("aliases");
            commands.add(new PluginCommand(entry.getKey(), aliases instanceof List ? (List<String>) aliases
                    : aliases == null ? Collections.<String>emptyList() : Collections.singletonList(aliases.toString()), plugin));
        }
        Map<String, Map<String, Object>> permissions = (Map<String, Map<String, Object>>) description.get("permissions");
        if (permissions != null) {
            for (Map.Entry<String, Map<String, Object>> entry : permissions.entrySet()) {
                Object def = entry.getValue() == null ? null : entry.getValue().get("default");
                if (def != null) permissionDefaults.put(entry.getKey().toLowerCase(Locale.ROOT), def.toString().toLowerCase(Locale.ROOT));
            }
        }
        plugins.put(name, plugin);
        return plugin;
    }

    public void enablePlugin(JavaPlugin plugin) {
        new File(server.getFolder(), "plugins").mkdirs();
        // An onEnable exception propagates here, while the server logs it; no PluginEnableEvent is
        // called.
        plugin.setEnabled(true);
    }

    public void disablePlugin(Plugin plugin) {
        // Disables without catching onDisable errors or cancelling the plugin's scheduled tasks,
        // both of which the server does.
        if (plugin.isEnabled()) {
            ((JavaPlugin) plugin).setEnabled(false);
            HandlerList.unregisterAll(plugin);
        }
    }

    public void disablePlugins() {
        // Disables in load order; the server disables in reverse.
        for (JavaPlugin plugin : plugins.values()) disablePlugin(plugin);
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    /** The command of that name or alias, in any case. */
    public PluginCommand getCommand(String label) {
        for (PluginCommand command : commands) {
            if (command.matches(label)) return command;
        }
        return null;
    }

    /** The plugin.yml default of a permission (true, false, op, not op), or null. */
    public String getPermissionDefault(String permission) {
        // An unset default gives null, where the server defaults to op.
        return permissionDefaults.get(permission.toLowerCase(Locale.ROOT));
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        // Only declared methods are scanned, and the plugin need not be enabled; the server also
        // scans inherited public methods and refuses a disabled plugin.
        for (Method method : listener.getClass().getDeclaredMethods()) {
            EventHandler handler = method.getAnnotation(EventHandler.class);
            if (handler != null && method.getParameterCount() == 1) {
                HandlerList.of(method.getParameterTypes()[0]).register(listener, plugin, method, handler.ignoreCancelled());
            }
        }
    }

    public void callEvent(Event event) {
        event.getHandlers().call(event);
    }
}
